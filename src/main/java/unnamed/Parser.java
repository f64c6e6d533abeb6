/*
 * Contract for reading a MessageType from a CodedInput with an ExtensionTable, signalling failure
 * with ProtocolParseException.
 */
package unnamed;

import base.common.shared.lib.proto.ProtocolParseException;

/**
 * Abstract interface for parsing Protocol Messages.
 */
public interface Parser<MessageType> {

  MessageType parseFrom(CodedInput input,
                                           ExtensionTable extensionRegistry)
      throws ProtocolParseException;

}
