/*
 * Uploads a profile image as a multipart/form-data POST and turns the server's XML reply into an
 * int result. uploadFile writes four form parts (type, uid, fix and the file bytes) separated by a
 * fixed boundary. Only on HTTP 200 does it feed the response stream to a SaxParseForUploadFile
 * handler. After the streams and connection are released, the handler's headurl is passed to
 * SPUtils under the key headUrl and its ret value is returned, but only when a headurl was parsed.
 */
package com.quavatec.android.client.network;

import android.content.Context;
import android.util.Log;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.utils.Mylog;
import com.quavatec.android.client.utils.SPUtils;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class ResponseService {

	public static final String TAG = "RESPOSNE SERVICE";

	//上传头像
	public int uploadFile(byte[] fileBytes, String filePath,Context context){
		Log.i(TAG, "上传头像操作1");
		// Stays 0 unless the reply yields a headurl, so 0 covers network errors, non-200 codes,
		// parse failures and replies without a headurl element.
		int res = 0;
		SaxParseForUploadFile parser=null;
		HttpURLConnection httpURLConnection = null;
		DataOutputStream dos = null;
		InputStream is = null;
		try {
			String end = "\r\n";
			String twoHyphens = "--";
			// Each part starts with "--*****" plus CRLF and the body ends with "--*****--"; the
			// Content-Type header below must carry the same boundary string for the parts to be
			// split.
			String boundary = "*****";
			URL url = new URL("http://www.upload-server.example/upload/uploadHeadImage");
			httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setUseCaches(false);
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
			httpURLConnection.setRequestProperty("Charset", "UTF-8");
			httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + boundary);
			// Getting the output stream connects and sends the headers, so every
			// setRequestProperty call must come before this line.
			dos = new DataOutputStream(httpURLConnection.getOutputStream());
			dos.writeBytes(twoHyphens + boundary + end);
			dos.writeBytes("Content-Disposition: form-data; name= \"type\"" + end);
			dos.writeBytes(end);
			dos.writeBytes("1" + end);
			dos.writeBytes(twoHyphens + boundary + end);

			dos.writeBytes("Content-Disposition: form-data; name= \"uid\"" + end);
			dos.writeBytes(end);
			dos.writeBytes(MyApplication.appCache.getUserId() + end);

			dos.writeBytes(twoHyphens + boundary + end);
			dos.writeBytes("Content-Disposition: form-data; name=\"fix\"" + end);
			dos.writeBytes(end);
			dos.writeBytes(".png" + end);

			// Keeps only the text after the last '/': "/sdcard/a/head.png" gives "head.png", and a
			// path with no '/' is used whole because lastIndexOf returns -1 and the substring
			// starts at 0.
			String name2 = filePath.substring(filePath.lastIndexOf('/') + 1);

			dos.writeBytes(twoHyphens + boundary + end);
			dos.writeBytes("Content-Disposition: form-data; name=\"file\";filename=\"" + name2 + "\"" + end);
			dos.writeBytes("Content-Type: image/" + "png" + end);// 这里配置的Content-type很重要的
			dos.writeBytes(end);

			// 文件不存在时在此抛出异常，不再上传
			new FileInputStream(filePath).close();
			// The bytes sent are fileBytes, not what is read from the file; filePath only supplies
			// the part's filename and the existence check above.
			dos.write(fileBytes, 0, fileBytes.length);

			dos.writeBytes(end);
			dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
			dos.flush();
			//获取返回码
			int responseCode = httpURLConnection.getResponseCode();
			Log.d(TAG, "response code:" + responseCode);//200成功,其他失败
			//服务器返回正常
			if (responseCode == 200) {
				// 从返回流解析上传结果
				is = httpURLConnection.getInputStream();
				Log.d("InputStream", "uploadFile: "+is.toString()+responseCode);
				//Xml解析器
				SAXParserFactory spf = SAXParserFactory.newInstance();
				// Parse errors are caught here, so a reply that breaks partway still leaves parser
				// set with whatever ret and headurl it read before the error.
				try {
					XMLReader xmlReader = spf.newSAXParser().getXMLReader();
					parser = new SaxParseForUploadFile(context);
					xmlReader.setContentHandler(parser);//在XMLReader中设置解析器
					xmlReader.parse(new InputSource(is));//解析xml
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Log.d(TAG, "uploadFile: 响应失败");
			}
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (dos != null) dos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (is != null) is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs after both streams are closed, also when an exception was thrown earlier.
			if (httpURLConnection != null) httpURLConnection.disconnect();
		}

		// Checked only after cleanup; a reply with ret 1 but no headurl element still returns 0
		// and stores nothing.
		if (parser!=null&&parser.getHeadurl()!=null) {
			Mylog.i(TAG,"上传头像返回地址"+parser.getResult()+" "+parser.getHeadurl(),true);
			SPUtils.put(context,"headUrl",parser.getHeadurl());
			res=parser.getResult();
		}
		return res;
	}
}
