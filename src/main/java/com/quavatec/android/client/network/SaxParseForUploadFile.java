/*
 * Collects the ret code and headurl text from the upload reply as a SAX content handler. ret text
 * is parsed as an int into result, while headurl text is appended piece by piece, because a SAX
 * parser may deliver one text node through several characters calls. Callers read both values
 * through the getters after parse returns.
 */
package com.quavatec.android.client.network;

import android.content.Context;

import com.quavatec.android.client.utils.Mylog;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
* 从XML中获取上传头像的结果
*/
public class SaxParseForUploadFile extends DefaultHandler {

    private boolean DEBUG=true;
	
	private String TAG="SaxParseForRegister";
	//思路就是首先记录当前节点，当读到文本的时候，根据节点做出对应的反映，保存数据，而节点的初始化在结束元素的时候初始化为""
	private String tagName=null;
	int result=0;
	private Context context;
	
	public SaxParseForUploadFile(Context context) {
		this.context=context;
	}

	public int getResult() {
		return result;
	}
	public void setResult(int result) {
		this.result = result;
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		//开始解析元素
		this.tagName = localName;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		//解析文本
		String data=new String(ch,start,length);
		if(tagName.equals("ret")){
			if (data.length()>0) {
				try {
					// Text that is not a plain integer, such as whitespace, makes valueOf throw;
					// the exception is caught and result keeps its previous value, 0 at the start.
					result=Integer.valueOf(data);
                    if(DEBUG)
					Mylog.i("XTC", "解析上传图片result："+result, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else if (tagName.equals("headurl")) {
			if(DEBUG)
			Mylog.i("XTC", "解析上传图片headurl："+data, true);
			// The first piece is stored as is and later pieces are appended: "ab" then "c.png"
			// give "abc.png".
			setHeadurl(headurl == null ? data : headurl + data);
		}
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void endElement(String uri, String localName, String qName)throws SAXException {
		//结束解析元素
		this.tagName = "";
		super.endElement(uri, localName, qName);
	}
	
	
	private String headurl=null;

	public String getHeadurl() {
		return headurl;
	}

	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}
	
	
}
