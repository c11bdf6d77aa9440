package com.solnono.veil.tools.interfaceListener;

import org.jivesoftware.smack.packet.PacketExtension;
import org.xmlpull.v1.XmlPullParser;

/**
 * Interface that allows for implementing classes to parse packet extensions. A packet
 * extension provider is registered with the ProviderManager class.  The provider
 * provider will be used to deserialize any sub-documents that match its
 * registered element name and namespace.
 */
public interface PacketExtensionProvider {
    /**
     * Parses a document fragment to create a PacketExtension.
     * With the passed in XML Pull Parser object, a
     * PacketExtension instance will be created with the
     * contents of the parser. One way to get the contents of the
     * sub-document is to use the parser.nextText() method and then
     * pass the result to a new PacketExtension. The parser will continue
     * reading in the document and the provider can return the new
     * PacketExtension when it hits the corresponding end tag.
     *
     * <p>However, in order to get reliable results, the provider must
     * <i>always leave the parser in the same state when it is finished
     * parsing</i>. For example, if the provider is parsing the
     * following packet extension:
     * <pre>
     * &nbsp;&nbsp;&lt;foo xmlns="http://bar"&gt;
     * &nbsp;&nbsp;&lt;hi&gt;Hello&lt;/hi&gt;
     * &nbsp;&nbsp;&lt;/foo&gt;</pre>
     *<p>
     * The provider must end with the parser in the state of the end
     * tag.
     *
     * @param parser the XML parser, positioned at the start of the extension sub-document.
     * @return a PacketExtension instance.
     */
    PacketExtension parseExtension(XmlPullParser parser) throws Exception;
}
