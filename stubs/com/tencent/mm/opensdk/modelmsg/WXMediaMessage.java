// Stands in for com.tencent.mm.opensdk.modelmsg.WXMediaMessage: the content of a share.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

    /** What is shared: a text, a web page... */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
