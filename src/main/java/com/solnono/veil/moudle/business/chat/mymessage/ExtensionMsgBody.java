package com.solnono.veil.moudle.business.chat.mymessage;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

/************************
 * 扩展消息类
 */
public class ExtensionMsgBody implements ExtensionElement {


    /**
     * Child tag names written by toXML. ExtensionProviderMsgBody matches these exact strings when
     * reading, so renaming one here means the value is no longer read back.
     */
    private String timestampElement ="timestamp";
    private String fromHeadimgElement ="from_headimg";
    private String fromNicknameElement ="from_nickname";
    private String toHeadimgElement = "to_headimg";
    private String toNicknameElement = "to_nickname";
    //传递的数据内容
    private String msgContentElement = "msg_content";
    //传递的信息是否是阅后即焚的标志位
    private String msgIsburnElement = "msg_isburn";

    private String timestamp;
    private String from_headimg;
    private String from_nickname;
    private String to_headimg;
    private String to_nickname;
    private String content;
    private String msg_isburn;


    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public CharSequence toXML(String s) {
        // Writes all seven children in a fixed order, with no whitespace between them. The
        // provider's loop continues only while the next event is a start tag, so adding
        // indentation or newlines here would stop parsing after the first child. Every value goes
        // through escapeForXml, so text such as a&b is written as a&amp;b. The enclosing namespace
        // argument s is not used.
        return "<"+getElementName()+
                " xmlns=\""+ getNamespace()+"\">"+
                "<"+timestampElement+">"+StringUtils.escapeForXml(getTimestamp())+"</"+timestampElement+">"+
                "<"+fromHeadimgElement+">"+StringUtils.escapeForXml(getFrom_headimg())+"</"+fromHeadimgElement+">"+
                "<"+fromNicknameElement+">"+StringUtils.escapeForXml(getFrom_nickname())+"</"+fromNicknameElement+">"+
                "<"+toHeadimgElement+">"+StringUtils.escapeForXml(getTo_headimg())+"</"+toHeadimgElement+">"+
                "<"+toNicknameElement+">"+StringUtils.escapeForXml(getTo_nickname())+"</"+toNicknameElement+">"+
                "<"+msgIsburnElement+">"+StringUtils.escapeForXml(getMsg_isburn())+"</"+msgIsburnElement+">"+
                "<"+msgContentElement+">"+StringUtils.escapeForXml(getContent())+"</"+msgContentElement+">"+
                "</"+getElementName()+">";
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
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
        return content;
    }

    public void setContent(String mContent) {
        this.content = mContent;
    }

    public String getMsg_isburn() {
        return msg_isburn;
    }

    public void setMsg_isburn(String msg_isburn) {
        this.msg_isburn = msg_isburn;
    }


    /**
     * The same element name and namespace as GroupExtensionMsgBody, so both classes describe the
     * same msg_body element.
     */
    public static final String ELEMENT = "msg_body";
    public static final String NAMESPACE = "jabber:client";
}
