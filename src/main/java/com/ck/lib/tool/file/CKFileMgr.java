/*
 * Wraps local file, asset, manifest meta-data and expansion (OBB) file access behind one shared
 * instance that a static initializer creates. Each public method first rejects null or empty
 * arguments by logging through CKLogMgr and returning a neutral value such as nothing, false, "",
 * 0 or null. Most methods also catch I/O exceptions and log them, while copyFileByAllFile declares
 * IOException and lets it propagate. The methods build on each other: writeFileToSDCard and
 * copyFilesForAssets call makeDir for parent folders, deleteFileAndDir calls isExists and itself,
 * and copyFilesForOBB reads through readyFileForOBBFile. Two instance fields hold the streams used
 * by saveFileByCopy and getFileSize, so those calls share state on the singleton.
 */
package com.ck.lib.tool.file;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.vending.expansion.zipfile.APKExpansionSupport;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

/***
 *@Description：	封装 文件操作
 */

public final class CKFileMgr
{
	/**
	 * Set eagerly by the static block below, so the lazy branch in getInstance runs only if this
	 * field is somehow null.
	 */
	private static CKFileMgr 					_m_cInstance; 					// 单例		
	/**
	 * Reassigned by every saveFileByCopy call; it keeps the most recently opened output stream on
	 * the shared instance.
	 */
	private FileOutputStream					_m_fileOutputStream;			// 文件输出流
	/**
	 * Opened and closed only by getFileSize; the size itself comes from File.length, not from this
	 * stream.
	 */
	private FileInputStream						_m_fileInputStream;				// 文件输入流

	static
	{
		_m_cInstance = new CKFileMgr ();
	}

	/**
	 * The constructor is public, so callers can build instances apart from the singleton; both
	 * stream fields start null.
	 */
	public CKFileMgr ()
	{
		_m_fileOutputStream = null;
		_m_fileInputStream = null;
	}

	/** 
	 * @Description：获取 CKFileMgr 单例   
	 */
	public static CKFileMgr getInstance ()
	{
		if (null == _m_cInstance)
		{
			_m_cInstance = new CKFileMgr ();
		}

		return _m_cInstance;
	}

	/***
	 * @Description：以字节为单位 拷贝文件，能拷贝所有格式
	 * @param _oldPath String 原始文件路径
	 * @param _newPath String  文件新存放路径
	 */
	public void saveFileByCopy (String _oldPath, String _newPath)
	{
		// A null or empty path on either side logs an error and returns without copying anything.
		if (null == _oldPath || _oldPath.isEmpty () || null == _newPath || _newPath.isEmpty ()) // 参数传入不合法
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr saveFileByCopy接口失败，null == _oldFilePath || _oldFilePath.isEmpty () || null == _newFilePath || _newFilePath.isEmpty () return");

			return;
		}

		try
		{
			File file = new File (_oldPath);
			// A missing source file returns silently, without the error log that bad arguments
			// get.
			if (!file.exists ()) return;

			InputStream iStream = new FileInputStream (_oldPath);

			// FileOutputStream creates the target or truncates an existing one; if its parent
			// folder is missing, the exception is caught below.
			_m_fileOutputStream = new FileOutputStream (_newPath);

			// 每次读取1444个字节
			byte[] byteBuf = new byte[1444];

			int byteNum = 0;

			// 读到文件末尾前循环
			while ((byteNum = iStream.read (byteBuf)) != -1)
			{
				// 写字节
				_m_fileOutputStream.write (byteBuf, 0, byteNum);
			}

			iStream.close ();
			_m_fileOutputStream.close ();
		}
		catch (Exception e)
		{
			// Any exception, whether on open, read or write, is printed and logged; the void
			// return gives the caller no failure signal.
			e.printStackTrace ();
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr saveFileByCopy接口失败，异常：",e.toString ());
		}
	}

	/**
	 * @Description 修改本地文件名称
	 * @param _oldName String 修改前名
	 * @param _newName String 修改后名
	 */
	public void renameFile (String _oldName, String _newName)
	{
		// 参数传入不合法
		if (null == _oldName || _oldName.isEmpty () || null == _newName || _newName.isEmpty ())
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr saveFileByCopy接口失败，null == _oldName || _oldName.isEmpty () || null == _newName || _newName.isEmpty () return");
			return;
		}

		File oldFile = new File (_oldName);

		// The boolean from renameTo is discarded, so the caller cannot tell whether the rename
		// happened.
		oldFile.renameTo (new File (_newName));
	}

	/**
	 * @Description 判断文件在文件系统是否存在
	 * @param _filePath String 文件路径
	 * @return boolean
	 */
	public boolean isExists (String _filePath)
	{
		if (null == _filePath || _filePath.isEmpty ())
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr saveFileByCopy接口失败，null == _filePath || _filePath.isEmpty () return");
			return false;
		}

		try
		{
			File file = new File (_filePath);
			// File.exists is true for directories as well as files, so this answers true for
			// either.
			if (!file.exists ()) return false;
		}
		catch (Exception e)
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr saveFileByCopy接口失败，异常：",e.toString ());
			return false;
		}

		return true;
	}

	/**
	 * @Description 创建文件加
	 * @param _fileDirPath String 文件夹路径
	 */
	public void makeDir (String _fileDirPath)
	{
		if (null == _fileDirPath || _fileDirPath.isEmpty ())
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr makeDir接口失败，null == _fileDirPath || _fileDirPath.isEmpty () return");
			return;
		}

		try
		{
			File dir = new File (_fileDirPath);
			// Creation happens only when the path is absent, so an existing path, even a plain
			// file, is left alone; mkdirs also builds any missing parents and its result is
			// ignored.
			if (!dir.exists())
			{
				dir.mkdirs(); // 创建文件夹
			}
		}
		catch (Exception e)
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr makeDir接口失败，e:", e.toString ());
			return;
		}
	}

	/**
	 * @Description	将_content内容 写入 SD卡
	 * @param _fileName String 文件路径
	 * @param _content String 写入 文本
	 * @return boolean
	 */
	public boolean writeFileToSDCard (String _fileName, String _content) 
	{
		// Empty content is rejected, so this method cannot create an empty file or clear an
		// existing one.
		if (null == _fileName || _fileName.isEmpty () || null == _content || _content.isEmpty ())
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr writeFileToSDCard接口失败，null == _fileName || _fileName.isEmpty () || null == _content || _content.isEmpty () return");
			return false;
		}
		
		try 
		{ 
			// Testing for > 0 rather than >= 0 keeps a path like "/a.txt" from passing an empty
			// string to makeDir; "/sdcard/x/b.txt" gives makeDir("/sdcard/x").
			if (_fileName.lastIndexOf("/") > 0)
			{
				// 创建文件夹
				makeDir(_fileName.substring(0, _fileName.lastIndexOf("/")));
			}

			File file = new File(_fileName);
			
			if (!file.exists()) 
			{
				// createNewFile is only tried when the file is absent; a false result ends the
				// write with false.
				if (!file.createNewFile())
				{
					return false;
				}
			}
			
			// Without the append flag the stream truncates, so _content replaces whatever the file
			// held.
			FileOutputStream outputStream = new FileOutputStream(file); 
			// getBytes() encodes with the platform default charset, while readFileForSDCard
			// decodes as UTF-8.
			outputStream.write(_content.getBytes()); 
			outputStream.close(); 
		} 
		catch (FileNotFoundException e) 
		{ 
			e.printStackTrace();
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr writeFileToSDCard接口失败，e:", e.toString ());
			return false;
		} 
		catch (IOException e) 
		{ 
			e.printStackTrace(); 
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr writeFileToSDCard接口失败，e:", e.toString ());
			return false;
		} 
		
		return true;
	}

	/**
	 * @Description 读取SD卡文件 
	 * @param _fileName String 读取路径
	 * @return 读取文件内容 String
	 */
	public String readFileForSDCard (String _fileName) 
	{
		// Returned unchanged on every failure path, so "" can mean a bad argument, a missing file,
		// a read error or a truly empty file.
		String res=""; 
	
		if (null == _fileName || _fileName.isEmpty ())
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr readFileForSDCard接口失败，null == _fileName || _fileName.isEmpty () return");
			return res;
		}
		
		try
		{
			File file = new File(_fileName); 
			if (!file.exists())
			{
				CKLogMgr.getInstance ().logError ("调用 CKFileMgr readFileForSDCard接口失败，读取SD卡文件失败,文件不存在,fileName：",_fileName);
				return "";
			}

			FileInputStream fileInputStream = new FileInputStream(file);

			// available() sizes the buffer and a single read fills it; a 10-byte file gives a
			// 10-byte buffer.
			int length = fileInputStream.available();

			byte [] buffer = new byte[length];

			fileInputStream.read(buffer);
			
			// EncodingUtils, from the Apache HTTP library, turns the bytes into a String as UTF-8.
			res = EncodingUtils.getString(buffer, "UTF-8");
			
			fileInputStream.close();
		}
		catch(FileNotFoundException e)
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr readFileForSDCard接口失败，读取SD卡文件失败，fileName：",_fileName," 异常： ",e.toString ());
			e.printStackTrace(); 
		}
		catch(IOException e)
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr readFileForSDCard接口失败，读取SD卡文件失败，fileName：",_fileName," 异常： ",e.toString ());
			e.printStackTrace();
		}
		
		return res;
	}
	
	/**
	 * @Description 删除文件，及其目录
	 * @param _filePath String 删除文件路径
	 * @param _isRecursive boolean  _isRecursive: true 递归 ， false 非递归
	 */
	public void deleteFileAndDir (final String _filePath, boolean _isRecursive)
	{
		if (null == _filePath || _filePath.isEmpty ())
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr deleteFileAndDir接口失败，null == _filePath || _filePath.isEmpty () return");
			return;
		}

		// A path that does not exist is logged and skipped, so deleting something already gone is
		// not treated as success or repeated.
		if(!isExists(_filePath))
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr deleteFileAndDir接口失败，判断文件路径不存在 ：",_filePath);
			return;
		}

		if (!TextUtils.isEmpty(_filePath))
		{
			File file = new File(_filePath);
			// 非递归
			if (!_isRecursive)
			{
				// 不是目录
				if (!file.isDirectory())
				{
					file.delete();
				}
				else // 目录为空
				{
					if (file.listFiles().length == 0)
					{
						file.delete();
					}
				}
			}
			else // 递归
			{
				// 是目录
				if (file.isDirectory())
				{
					File[] files = file.listFiles();

					// Each child is handled recursively. Files are deleted and subdirectories are
					// removed the same way.
					for (int i = 0; i < files.length; i++)
					{
						// 把所有文件逐个删除, 最后删除这个空文件夹
						deleteFileAndDir (files[i].getAbsolutePath (), true);
					}
					// The children were handled first, so this directory delete can succeed; no
					// delete result is checked, so if a child survives, the directory stays too.
					file.delete();
					return ;
				}
				else
				{
					file.delete();
				}
			}
		}
	}

	/**
	 * @Description 读取文件大小(以字节数目)
	 * @param _filePath String 文件路径
	 * @return 文件大小 long
	 */
	public long getFileSize (final String _filePath)
	{
		// 0 is returned for a bad argument, a missing file and an IOException, as well as for a
		// real empty file.
		long fileSize = 0;

		if (null == _filePath || _filePath.isEmpty ())
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr getFileSize接口失败，null == _filePath || _filePath.isEmpty () return");
			return 0;
		}

		File file = new File (_filePath);

		if (file.exists ())
		{
			try
			{
				// Opening a stream makes an unreadable file throw (FileNotFoundException is an
				// IOException) before the length is taken; the stream is closed right after.
				_m_fileInputStream = new FileInputStream (file);

				// 获取文件大小
				fileSize = file.length ();

				_m_fileInputStream.close ();
			}
			catch (IOException e)
			{
				e.printStackTrace ();
				CKLogMgr.getInstance ().logError ("调用 CKFileMgr getFileSize接口失败，异常：",e.toString ());
			}
		}
		else
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr getFileSize接口失败，文件不存在 _filePath：", _filePath);
		}
		
		return fileSize;
	}
	
	/**
	 * @Description 对文件夹(_oldPath)中的所有文件夹或文件 复制到新文件夹(_newPath)
	 * @param _oldPath String 原文件路径
	 * @param _newPath String 复制后路径
	 */
	public void copyFileByAllFile(String _oldPath, String _newPath) throws IOException 
	{ 
		if (null == _oldPath || _oldPath.isEmpty () || null == _newPath || _newPath.isEmpty ())
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr copyFileByAllFile接口失败，null == _oldPath || _oldPath.isEmpty () || null==_newPath || _newPath.isEmpty () return");
			return;
		}
		
		InputStream inStream = null; 
		FileOutputStream fileOutputStream = null; 
		
		// The destination folder and its parents are created before the source is listed, so an
		// empty source still leaves an empty destination folder.
		makeDir (_newPath); //如果文件夹不存在 则建立新文件夹 
		File oldDir = new File (_oldPath); 
		// _oldPath must name an existing directory; list() returns null for anything else, which
		// is thrown as FileNotFoundException.
		String[] fileNames = oldDir.list (); 
		if (null == fileNames) throw new FileNotFoundException (_oldPath);
		File tempFile = null; 

		for (int i = 0; i < fileNames.length; i++) 
		{ 
			// The separator check avoids a doubled slash: "/a/" plus "x" and "/a" plus "/" plus
			// "x" both give "/a/x".
			if (_oldPath.endsWith (File.separator)) 
			{ 
				tempFile = new File (_oldPath + fileNames[i]); 
			} 
			else 
			{ 
				tempFile = new File (_oldPath + File.separator + fileNames[i]); 
			} 

			if (tempFile.isFile ()) 
			{ 
				inStream = new FileInputStream (tempFile); 
				// The destination name joins with a literal "/", which matches File.separator on
				// Android.
				fileOutputStream = new FileOutputStream (_newPath + "/" + tempFile.getName ()); 
				
				// A 5120-byte buffer; the loop writes only the bytes each read returns, as in
				// saveFileByCopy.
				byte[] buf = new byte[1024 * 5]; 

				int byteNum = 0; 

				while ((byteNum = inStream.read (buf)) != -1) 
				{ 
					fileOutputStream.write (buf, 0, byteNum); 
				} 
				
				fileOutputStream.flush (); 
				fileOutputStream.close ();

				inStream.close ();
			} 
			
			// Entries that are neither file nor directory are skipped, since only these two checks
			// copy anything.
			if (tempFile.isDirectory ()) 
			{ 
				// The nested call runs makeDir on the new subfolder first; an exception there
				// propagates up and stops the whole copy, leaving files already copied in place.
				copyFileByAllFile (_oldPath + "/" + fileNames[i], _newPath + "/" + fileNames[i]); 
			} 
		} 
	}
	
	/**
	 * @Description  读取Assets目录里面的文件
	 * @param context Context  Context类
	 * @param _fileName String Assets里面文件名称
	 * @return  String
	 */
	public String readFileForAssets (Context context, String _fileName) 
	{ 
		String saveString=""; 
		
		if (null == context || null == _fileName || _fileName.isEmpty ())
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr readFileForAssets接口失败，_context == null || _fileName == null || _fileName.isEmpty () return");
			return saveString;
		}
		
		try 
		{ 
			// _fileName is relative to the assets root, for example "config/a.json".
			InputStream inStream = context.getResources ().getAssets ().open (_fileName); 
			
			// As in readFileForSDCard, available() sizes a buffer that a single read fills.
			int length = inStream.available(); 
			
			byte [] buffer = new byte [length]; 
			
			inStream.read (buffer); 
			
			saveString = EncodingUtils.getString (buffer, "UTF-8");
			
			inStream.close (); 
		} 
		catch (Exception e) 
		{ 
			e.printStackTrace (); 
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr readFileForAssets接口失败，异常：",e.toString ());
			return saveString; 
		} 
		
		return saveString; 
	} 
	
	/**
	 * @Description  读取AndroidManifest.xml的_KeyStr属性 meta-data的 value的值
	 * @param _context Context  Context类
	 * @param _KeyStr String key名称
	 * @param _isToInt boolean 是否转为Int
	 * @return String
	 */
	public String readFileForAndroidManifest (Context _context, String _KeyStr, boolean _isToInt)
	{

		if (null == _context || null == _KeyStr || _KeyStr.isEmpty ())
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr readFileForAndroidManifest接口失败，_context == null || _KeyStr == null || _KeyStr.isEmpty () return");
			return "";
		}

		String resStr = "";

		try
		{
			// 利用系统API 直接获取 ApplicationInfo 对象 然后得到mete-data数据
			ApplicationInfo appInfo = _context.getPackageManager().getApplicationInfo(_context.getPackageName(), PackageManager.GET_META_DATA);

			// With _isToInt, Bundle.getInt yields 0 for an absent key, so "0" comes back;
			// getString yields null for an absent key, so the result can be null, and a manifest
			// with no meta-data makes metaData null and the caught exception leaves "".
			if (_isToInt)
			{
				resStr = String.valueOf(appInfo.metaData.getInt(_KeyStr));
			}
			else
			{
				resStr = appInfo.metaData.getString(_KeyStr);
			}
		}
		catch (Exception e)
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr readFileForAndroidManifest接口失败，异常：",e.toString ());
		}

		return resStr;
	}
	
	/************************************************ OBB文件读取部分*******************************************/

	/**
	 * @Description  获取OBB文件路径，无法获取或OBB文件不存在时返回空串
	 * @param _context Context  Context类
	 * @return String
	 */
	
	public String GetOBBFilePath(Context _context)
	{
		
		if (null == _context)
		{
			CKLogMgr.getInstance().logError("调用 CKFileMgr GetOBBFilePath接口失败，_context == null return");
			
			return "";
		}

		// The name follows main.<versionCode>.<packageName>.obb, so version 12 of com.example.game
		// gives main.12.com.example.game.obb.
		String obbName = "main." + CKDeviceInfoMgr.getInstance().getAppVersionCode(_context) + "." + _context.getPackageName() + ".obb";
		
		CKLogMgr.getInstance().log("调用 CKFileMgr GetOBBFilePath接口 obbName:", obbName);

		// A null OBB directory ends the lookup with an empty string before any path is built.
		if(null == _context.getObbDir())
		{
			CKLogMgr.getInstance().logError("调用 CKFileMgr GetOBBFilePath接口 SDK 无法获得Obb路径");
			
			return "";
		}

		// 判断该OBB文件存不存在
		if (!isExists(_context.getObbDir ().getPath() + "/" + obbName))
		{
			CKLogMgr.getInstance().logError("调用 CKFileMgr GetOBBFilePath接口 SDK判断OBB文件不存在 :", _context.getObbDir().getPath() + "/" + obbName);

			return "";
		}

		String strObbPath = "jar:file://" + _context.getObbDir().getPath() + "/" + obbName + "!/assets/";
		
		CKLogMgr.getInstance().log("调用 CKFileMgr GetOBBFilePath接口 获取OBB文件路径：" + strObbPath);
		
		return strObbPath;
	}
	
	
	/**
	 * @Description 数据包-读取该文件
	 * @param _context Context
	 * @param _filePath String
	 * @return InputStream
	 */
	public InputStream readyFileForOBBFile(Context _context, String _filePath)
	{ 
		InputStream inStream = null; 

		if (null == _context || null == _filePath || _filePath.isEmpty ())
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr readyFileForOBBFile接口失败，_context == null || _filePath == null || _filePath.isEmpty () return");
			return null;
		}
		
		try 
		{
			// Opens the expansion zip for the current version code as the main version, with patch
			// version 0.
			ZipResourceFile expFile = APKExpansionSupport.getAPKExpansionZipFile(_context, CKDeviceInfoMgr.getInstance ().getAppVersionCode(_context), 0);

			// _filePath is an entry path inside the expansion zip, not a filesystem path.
			inStream = expFile.getInputStream(_filePath); 
		} 
		catch (IOException e) 
		{ 
			e.printStackTrace ();
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr readyFileForOBBFile接口失败，异常：",e.toString ());
		} 

		// The caller owns the returned stream and must close it; null means a bad argument or a
		// caught IOException.
		return inStream; 
	}
	
	/**
	 * @Description 拷贝OBB中的单个文件到指定路径
	 * @param _context		Context		上下文信息
	 * @param assetsPath	String		OBB内文件路径
	 * @param newPath		String		拷贝目的地路径
	 */
	public void copyFilesForOBB(Context _context, String assetsPath, String newPath) 
	{
		if (null == _context || null == assetsPath || assetsPath.isEmpty () || null == newPath || newPath.isEmpty ())
		{
			CKLogMgr.getInstance ().logError("调用 CKFileMgr copyFilesForOBB接口失败，_context == null || assetsPath == null || assetsPath.isEmpty () || newPath == null || newPath.isEmpty () return");
			return;
		}
		
		try 
		{ 
			InputStream inputStream = readyFileForOBBFile (_context, assetsPath);

			if (null == inputStream) 
			{ 
				CKLogMgr.getInstance ().logError ("调用 CKFileMgr copyFilesForOBB接口失败，" +
						" 拷贝OBB里面的文件失败：读取OBB里面文件失败" +
						" assetsPath="+assetsPath);
				return;
			} 

			// No parent folder is created here, so newPath's directory must already exist; an
			// existing file is overwritten.
			FileOutputStream out = new FileOutputStream (new File (newPath));

			// A 2048-byte buffer copies the OBB entry in chunks, writing only the count each read
			// returns.
			byte[] buffer = new byte[2048]; 
			
			int byteNum=0; 

			while ((byteNum = inputStream.read (buffer)) != -1)
			{
				out.write (buffer, 0, byteNum); 
			} 

			out.flush (); 
			inputStream.close ();
			out.close (); 
		}
		catch (FileNotFoundException e)
		{ 
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr copyFilesForOBB接口失败，" +
					" 拷贝OBB里面的文件异常："+e.toString ());
			e.printStackTrace (); 
		} 
		catch (IOException e) 
		{ 
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr copyFilesForOBB接口失败，" +
					" 拷贝OBB里面的文件异常："+e.toString ());
			e.printStackTrace (); 
		} 
	} 
	
	/***************************************************************************************/

	/**
	 * @Description 拷贝Assets 目录中的 单个文件 或者 目录
	 * @param _context	Context		上下文信息
	 * @param _oldPath	String		原文件路径
	 * @param _newPath	String		拷贝目的地目录
	 */
	public void copyFilesForAssets(Context _context, String _oldPath, String _newPath) 
	{
		if (null == _context || null == _oldPath || _oldPath.isEmpty () || null == _newPath || _newPath.isEmpty ())
		{
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr copyFilesForAssets接口失败，_context == null || oldPath == null || oldPath.isEmpty () || newPath == null || newPath.isEmpty () return");
			return;
		}
		
		try 
		{ 
			// 判断 _newPath 是不是文件夹 
			if (!new File (_newPath).isDirectory ())
			{
				deleteFileAndDir(_newPath, false);

				// 创建文件夹
				if (_newPath.lastIndexOf("/") > 0)
				{
					makeDir(_newPath.substring(0, _newPath.lastIndexOf("/")));
				}
			}
			else
			{
				makeDir(_newPath);
			}

			// 获得Assets一共有几多文件 
			String[] fileNames = _context.getAssets().list (_oldPath); 

			// A non-empty list means a directory and starts recursion; otherwise the path is
			// opened as a file, so an empty asset directory falls through to open, and the
			// resulting exception is caught.
			if (fileNames.length > 0)
			{//如果是目录 
				File file = new File (_newPath); 
				file.mkdirs (); 

				for (String fileName : fileNames)
				{ 
					// Each child maps to the same name under the destination, so assets
					// "data/x.png" copied to "/d" lands at "/d/x.png".
					copyFilesForAssets(_context, _oldPath + "/" + fileName, _newPath + "/" + fileName);
				} 
			} 
			else 
			{//如果是文件 
				InputStream inputStream = _context.getAssets ().open (_oldPath); 
				FileOutputStream out = new FileOutputStream (new File (_newPath)); 

				byte[] buffer = new byte[2048]; 

				int byteNum = 0; 

				while ((byteNum = inputStream.read (buffer)) != -1)
				{
					out.write (buffer, 0, byteNum); 
				} 
				out.flush (); 
				inputStream.close (); 
				out.close (); 
			} 
			
		} 
		catch (Exception e) 
		{ 
			// Each recursive call catches its own exceptions, so one failed entry is logged and
			// the parent loop goes on with its siblings.
			e.printStackTrace (); 
			
			CKLogMgr.getInstance ().logError ("调用 CKFileMgr copyFilesForAssets接口失败，copyFilesForAssets Exception ",e.toString ());
		} 
	} 

}
