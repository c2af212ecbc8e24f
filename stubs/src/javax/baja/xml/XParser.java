// Stand-in for javax.baja.xml.XParser of the Niagara framework, built on the JDK's StAX parser.
// next() gives ELEM_START, ELEM_END or TEXT (non-blank only), -1 at the end. depth() is the
// current element's depth (document element 1), still that element's at its end; elem() is that
// element (at text, the enclosing one).
package javax.baja.xml;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

public final class XParser
{
  public static final int ELEM_START = 1;
  public static final int ELEM_END = 2;
  public static final int TEXT = 3;

  private final XMLStreamReader in;
  private final Deque<XElem> stack = new ArrayDeque<>();
  private boolean popPending;
  private int type;

  private XParser(XMLStreamReader in) { this.in = in; }

  public static XParser make(InputStream in) throws Exception
  {
    return new XParser(XMLInputFactory.newInstance().createXMLStreamReader(in));
  }

  public int next() throws Exception
  {
    if (popPending) { stack.pop(); popPending = false; }
    while (in.hasNext())
    {
      int e = in.next();
      if (e == XMLStreamConstants.START_ELEMENT)
      {
        Map<String, String> attrs = new LinkedHashMap<>();
        for (int i = 0; i < in.getAttributeCount(); i++) attrs.put(in.getAttributeLocalName(i), in.getAttributeValue(i));
        stack.push(new XElem(in.getLocalName(), attrs));
        return type = ELEM_START;
      }
      if (e == XMLStreamConstants.END_ELEMENT)
      {
        popPending = true;
        return type = ELEM_END;
      }
      if ((e == XMLStreamConstants.CHARACTERS || e == XMLStreamConstants.CDATA) && !in.isWhiteSpace()) return type = TEXT;
    }
    return type = -1;
  }

  public int depth() { return stack.size(); }
  public XElem elem() { return stack.peek(); }

  /** Moves to the end of the element open at the given depth. */
  public void skip(int depth) throws Exception
  {
    while (!(type == ELEM_END && depth() == depth) && type != -1) next();
  }
}
