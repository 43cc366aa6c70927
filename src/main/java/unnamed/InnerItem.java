package unnamed;

import java.io.Serializable;

/**
 * The group an opened action belongs to (extra "InnerItem"): with showTabs the screen shows the
 * group's actions as tabs. selection is the group handed on to the actions the screen opens.
 */
public class InnerItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean showTabs;
	public ActionGroup group;
	public InnerItem selection;

	public InnerItem(boolean showTabs, ActionGroup group, InnerItem selection) {
		this.showTabs = showTabs;
		this.group = group;
		this.selection = selection;
	}
}
