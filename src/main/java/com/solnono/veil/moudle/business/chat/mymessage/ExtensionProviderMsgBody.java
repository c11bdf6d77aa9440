package com.solnono.veil.moudle.business.chat.mymessage;

import com.solnono.veil.global.logger.YJLog;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*****************
 * 获取扩展消息类
 *
 */
public class ExtensionProviderMsgBody extends ExtensionElementProvider<ExtensionMsgBody>{
    /**
     * Reads a msg_body element into an ExtensionMsgBody. Each known child is read with nextText(),
     * which leaves the parser on that child's end tag, so the following next() moves to the next
     * child.
     */
    @Override
    public ExtensionMsgBody parse(XmlPullParser parser, int i) throws XmlPullParserException, IOException, SmackException {
        YJLog.i("info","parser=============="+parser);
        ExtensionMsgBody msgBody = new ExtensionMsgBody();
        try {
            int eventType = parser.next();
            // The loop runs until the closing msg_body tag at the initial depth, passing over
            // text nodes such as whitespace between children.
            while(!(eventType == XmlPullParser.END_TAG && parser.getDepth() == i)
                    && eventType != XmlPullParser.END_DOCUMENT){
                // 获取节点名称
                String name = parser.getName();
                switch(parser.getEventType())
                {
                    //开始标签
                    case XmlPullParser.START_TAG:
                        // A child whose name is not listed is not consumed, so the following
                        // next() moves into that child's own content.
                        if(name.equals("timestamp"))
                        {
                            msgBody.setTimestamp(parser.nextText());
                        }
                        else if(name.equals("from_headimg"))
                        {
                            msgBody.setFrom_headimg(parser.nextText());
                        }
                        else if (name.equals("from_nickname"))
                        {
                            msgBody.setFrom_nickname(parser.nextText());
                        }
                        else if (name.equals("to_headimg"))
                        {
                            msgBody.setTo_headimg(parser.nextText());
                        }
                        else if (name.equals("to_nickname"))
                        {
                            msgBody.setTo_nickname(parser.nextText());
                        }
                        else if (name.equals("msg_isburn"))
                        {
                            msgBody.setMsg_isburn(parser.nextText());
                        }
                        else if (name.equals("msg_content"))
                        {
                            msgBody.setContent(parser.nextText());
                        }

                        break;
                    case XmlPullParser.TEXT:
                        YJLog.i("info","name2Q=========="+name);
                        break;
                    //结束标签
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return msgBody;
    }


}
