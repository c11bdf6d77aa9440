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
public class GroupExtensionProviderMsgBody extends ExtensionElementProvider<ExtensionMsgBody>{
    /**
     * Parses into ExtensionMsgBody, not GroupExtensionMsgBody. There is no try/catch here, so
     * parser errors reach the caller, unlike in ExtensionProviderMsgBody.
     */
    @Override
    public ExtensionMsgBody parse(XmlPullParser parser, int i) throws XmlPullParserException, IOException, SmackException {
        YJLog.i("info","parser=============="+parser);
        ExtensionMsgBody msgBody = new ExtensionMsgBody();

        int eventType = parser.next();
        // The loop continues only while next() lands on a start tag. nextText() leaves the parser
        // on each child's end tag, so consecutive children with no whitespace between them are all
        // read.
        while(eventType == XmlPullParser.START_TAG){
            // 获取节点名称
            String name = parser.getName();
            switch(parser.getEventType())
            {
                //开始标签
                case XmlPullParser.START_TAG:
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

        return msgBody;
    }


}
