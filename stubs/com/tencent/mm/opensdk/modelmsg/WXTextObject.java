// Stands in for com.tencent.mm.opensdk.modelmsg.WXTextObject: a text to share.
package com.tencent.mm.opensdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {

    public String text;
}
