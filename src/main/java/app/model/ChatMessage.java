/*
 * One chat entry holding its sender, an anchor and an own flag. The text is hard-wrapped once, in
 * the constructor, into lines of 28 characters, and the resulting line count is stored.
 */
package app.model;

public class ChatMessage
{
    public enum Anchor
    {
        TOP, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    private final Anchor anchor;
    private final String sender;
    private final String wrappedText;
    private final int lineCount;
    public final boolean own;

    public ChatMessage(String sender, String text, Anchor anchor, boolean own)
    {
        this.sender = sender;
        this.anchor = anchor;
        this.own = own;

        // A newline goes in before each character index that is a nonzero multiple of 28. A
        // 60-character text breaks before indices 28 and 56, giving 3 lines. Empty text gives an
        // empty string and still counts 1 line.
        int lines = 1;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
        {
            if (i > 0 && (i % 28 == 0))
            {
                sb.append("\n");
                lines++;
            }
            sb.append(text.charAt(i));
        }
        wrappedText = sb.toString();
        lineCount = lines;
    }

    public String getText()
    {
        return wrappedText;
    }

    public Anchor getAnchor()
    {
        return anchor;
    }

    public int getLineCount()
    {
        return lineCount;
    }

    public String getSender()
    {
        return sender;
    }

    public boolean isOwn()
    {
        return own;
    }

    /**
     * Empty text makes the message invalid because wrappedText is then empty.
     */
    public boolean isValid()
    {
        if (sender == null)
            return false;
        if (wrappedText == null)
            return false;
        if (sender.length() == 0)
            return false;
        if (wrappedText.length() == 0)
            return false;
        if (lineCount == 0)
            return false;
        return true;
    }
}
