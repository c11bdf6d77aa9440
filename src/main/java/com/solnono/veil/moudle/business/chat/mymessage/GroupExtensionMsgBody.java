package com.solnono.veil.moudle.business.chat.mymessage;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

/************************
 * 扩展消息类
 */
public class GroupExtensionMsgBody implements ExtensionElement {


    /**
     * These names must match the literal strings that the providers compare against. Both this
     * class and ExtensionMsgBody write msg_body in jabber:client.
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
        // Children are written back to back with no whitespace, because the provider loop stops at
        // the first event that is not a start tag. Values are escaped with escapeForXml. The
        // enclosing namespace argument s is not used.
        return "<"+getElementName()+
                " xmlns=\""+ getNamespace()+"\">"+
                "<"+timestampElement+">"+StringUtils.escapeForXml(getTimestamp())+"</"+timestampElement+">"+
                "<"+fromHeadimgElement+">"+StringUtils.escapeForXml(getFrom_headimg())+"</"+fromHeadimgElement+">"+
                "<"+fromNicknameElement+">"+StringUtils.escapeForXml(getFrom_nickname())+"</"+fromNicknameElement+">"+
                "<"+toHeadimgElement+">"+StringUtils.escapeForXml(getTo_headimg())+"</"+toHeadimgElement+">"+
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
     * This is the same element name and namespace as ExtensionMsgBody, so a parser registered for
     * one also matches the other.
     */
    public static final String ELEMENT = "msg_body";
    public static final String NAMESPACE = "jabber:client";
}
