package com.solnono.veil.moudle.business.chat.mymessage;

import org.jivesoftware.smack.util.StringUtils;

/**
 * Builds a msg_body stanza by hand. Unlike ExtensionMsgBody, the fields are written as attributes
 * here, and only the content is a child element.
 */
public class MyMessage {

    private String hederElement ="header_img=";
    private String timestampElement ="timestamp";
    private String fromHeadimgElement ="from_headimg";
    private String fromNicknameElement ="from_nickname";
    private String toHeadimgElement = "to_headimg";
    private String toNicknameElement = "to_nickname";
    //传递的数据
    private String msgBodyElement = "msg_body";
    private String msgContentElement = "msg_content";
    private String requestElement = "request";
    private String NAME = msgBodyElement;
    /**
     * This value contains the single quotes. toXML does not use it and writes jabber:client
     * without quotes.
     */
    private String NAME_SPACE ="'jabber:client'";

    private String timestamp;
    private String from_headimg;
    private String from_nickname;
    private String to_headimg;
    private String to_nickname;
    private String Content;
    private String msgContent;

    public String getElementName() {
        return NAME;
    }



    public String getNamespace() {
        return NAME_SPACE;
    }

    /**
     * The result is two sibling elements with no common root, so it has to be placed inside an
     * enclosing stanza. For example: <msg_body  xmlns="jabber:client" timestamp="t"
     * ...><msg_content>hi</msg_content></msg_body><request  xmlns="urn:xmpp:receipts"></request>.
     * Only Content is written; msgContent is not. Each value is escaped, so a nickname a&b becomes
     * from_nickname="a&amp;b".
     */
    public String toXML() {
        return
              "<"+msgBodyElement+"" +
                "  xmlns=\""+"jabber:client"+"\"" + " "+
                ""+timestampElement+"=\""+StringUtils.escapeForXml(getTimestamp())+"\""+" "+
                ""+fromHeadimgElement+"=\""+StringUtils.escapeForXml(getFrom_headimg())+"\""+" "+
                ""+fromNicknameElement+"=\""+StringUtils.escapeForXml(getFrom_nickname())+"\""+" "+
                ""+toHeadimgElement+"=\""+StringUtils.escapeForXml(getTo_headimg())+"\""+" "+
                ""+toNicknameElement+"=\""+StringUtils.escapeForXml(getTo_nickname())+"\""+">" +
            "<"+msgContentElement+">"+
                StringUtils.escapeForXml(getContent())+
            "</"+msgContentElement+"></"+msgBodyElement+">"+
                "<"+requestElement+"" +
                "  xmlns=\""+"urn:xmpp:receipts"+"\"></"+requestElement+">";
    }


    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }



    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String time_stamp) {
        this.timestamp = time_stamp;
    }

    public String getFrom_headimg() {
        return from_headimg;
    }

    public void setFrom_headimg(String from_headimg) {
        this.from_headimg = from_headimg;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public String getTo_headimg() {
        return to_headimg;
    }

    public void setTo_headimg(String to_headimg) {
        this.to_headimg = to_headimg;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String mContent) {
        this.Content = mContent;
    }

}
