package trader.action;

import trader.common.tag.Tag;

/**
 * An action named by the text of a tag.
 */
public abstract class TaggedAction extends BaseAction {
    private final Tag tag;

    protected TaggedAction(Tag tag) {
        super(tag.getText());
        this.tag = tag;
    }

    public Tag getTag() {
        return tag;
    }

    private jhelp.HelpTopic helpTopic;

    /** An action with the help topic that explains it. */
    protected TaggedAction(Tag tag, jhelp.HelpTopic helpTopic) {
        this(tag);
        this.helpTopic = helpTopic;
    }
}
