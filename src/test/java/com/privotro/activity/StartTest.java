package com.privotro.activity;

import com.ck.sdklib.R;
import com.privotro.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void startedAppAnswersSdkConfig() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PrivoTroApplication);
        java.util.List<JSONObject> answers = send(1, 4, 100004, "{}");
        assertEquals(1, answers.size());
        JSONObject answer = answers.get(0);
        assertEquals(0, answer.getInt("errorcode"));
        assertEquals(100004, answer.getInt("callback"));
        JSONObject config = data(answer);
        assertTrue(config.has("udid"));
        assertTrue(config.has("networkType"));
        assertTrue(config.has("deviceResolution"));
        assertEquals("设置", activity.getString(R.string.cklib_setting));
    }
}
