/*
 * Tells whether a view's attributes come from the root tag of a layout pulled in by an include
 * tag. It keeps a stack of weak references to the parsers seen at root depth. It then checks
 * whether the previous parser that is still open sits on an include start tag.
 */
package unnamed;

import android.util.AttributeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class IncludeTagDetector {

  public final Deque<WeakReference<XmlPullParser>> parserStack = new ArrayDeque<>();

  // Inspecting whether input view is inflated from layout with "include" tag.
  public boolean isNestedInclude(AttributeSet attrs) {
    if (attrs instanceof XmlPullParser) {
      XmlPullParser parser = (XmlPullParser) attrs;
      // Only depth 1, a layout's root element, is checked; deeper tags return false.
      if (parser.getDepth() == 1) {
        XmlPullParser previousParser = null;
        // Pops parsers that were collected, are at END_TAG or END_DOCUMENT, or throw. This leaves
        // the newest parser still mid-document on top.
        while (!parserStack.isEmpty()) {
          previousParser = parserStack.peek().get();
          if (previousParser != null) {
            try {
              if (previousParser.getEventType() == XmlPullParser.END_TAG
                  || previousParser.getEventType() == XmlPullParser.END_DOCUMENT) {
                parserStack.pop();
              } else {
                break;
              }
            } catch (XmlPullParserException e) {
              parserStack.pop();
            }
          } else {
            parserStack.pop();
          }
        }
        // No live parser is left once every entry has been dropped.
        if (parserStack.isEmpty()) {
          previousParser = null;
        }
        // The current parser is pushed whatever the result, so later root tags compare against it.
        parserStack.push(new WeakReference<>(parser));
        // Finding the same parser on top, as when one layout is checked twice, does not count as
        // nested.
        if (previousParser != null && parser != previousParser) {
          try {
            if (previousParser.getEventType() == XmlPullParser.START_TAG
                && "include".equals(previousParser.getName())) {
              return true;
            }
          } catch (XmlPullParserException e) {
            // do nothing
          }
        }
      }
    }
    return false;
  }
}
