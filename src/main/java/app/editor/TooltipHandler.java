/*
 * Shows a tooltip for the item under the mouse pointer. mouseMoved asks hitTest for the picked
 * items, which view.pick limits by flags built from five per-kind switches. It walks them in
 * order, takes the first non-null text from the protected get*Tip methods, and sets it on the
 * view. Node and edge tips are on by default; label, port and group tips are off.
 */
package app.editor;

import java.util.Collection;

public class TooltipHandler extends ViewBase {
    /**
     * Each switch gates both which kinds pick returns, through computeHitFlags, and which branch
     * mouseMoved may take.
     */
    private boolean nodeTips = true;
    private boolean labelTips = false;
    private boolean edgeTips = true;
    private boolean portTips = false;
    private boolean groupTips = false;

    public void mouseMoved(double x, double y) {
	HitList hits = hitTest(x, y);
	String tip = null;
	P.graph.ItemIterator iterator = hits.iterator();
	while (iterator.hasNext()) {
	    Object o = iterator.next();
	    // The else-if chain lets an object match at most one kind; a kind whose switch is off
	    // gives no tip and the loop moves on.
	    if (getNodeTips()&&o instanceof app.graph.GraphNode) tip = getNodeTip((app.graph.GraphNode)o);
	    else if (getEdgeTips()&&o instanceof app.graph.NodeEdge) tip = getEdgeTip((app.graph.NodeEdge)o);
	    else if (getLabelTips()&&o instanceof Label) tip = getLabelTip((Label)o);
	    else if (getPortTips()&&o instanceof Port) tip = getPortTip((Port)o);
	    else if (getGroupTips()&&o instanceof Group) tip = getGroupTip((Group)o);
	    if (tip!=null) break;
	    iterator.advance();//  if the topmost element doesn't offer a tip, we try next one...
	}
	// A null tip, reached when no item yields text, is passed through as it is.
	view.setToolTipText(tip);
    }

    protected String getNodeTip(app.graph.GraphNode graphNode) {
	NodeList nodeList = getGraph().getNodeList(graphNode);
	// Only the first entry's text is used; an empty list or empty text gives null.
	return nodeList.size()>0 ? nullIfEmpty(nodeList.get(0).getText()) : null;
    }

    protected String getEdgeTip (app.graph.NodeEdge nodeEdge) {
	EdgeList edgeList = getGraph().getEdgeList(nodeEdge);
	return edgeList.size()>0 ? nullIfEmpty(edgeList.get(0).getText()) : null;
    }

    protected String getLabelTip(Label label) {
	return nullIfEmpty(label.getText());
    }

    protected String getPortTip(Port port) {
	return nullIfEmpty(port.getText());
    }

    protected String getGroupTip(Group group) {
	// Takes the text of the first member GroupFinder returns; a group with no members gives null.
	Collection members = GroupFinder.findMembers(group);
	if (members.size()>0) {
	    Label label = (Label) members.iterator().next();
	    return label != null ? nullIfEmpty(label.getText()) : null;
	}
	return null;
    }

    // keeps only the first hit of each kind
    protected HitList hitTest(double x, double y) {
	// Slots 2 to 6 mark which kinds were already taken, so each kind enters the result once, in
	// pick order; the result passes through filterHits before it is returned.
	boolean[] found = new boolean[7];
	HitList hits = view.pick(x, y, computeHitFlags(), false);
	HitList filtered = new HitList();
	P.graph.ItemIterator iterator
	    = hits.iterator();
	while (iterator.hasNext()) {
	    Object object = iterator.next();
	    if (!found[4] && object instanceof app.graph.GraphNode) {
		filtered.add(object);
		found[4] = true;
	    }
	    if (!found[3]
		&& object instanceof app.graph.NodeEdge) {
		filtered.add(object);
		found[3] = true;
	    }
	    if (!found[5] && object instanceof Label) {
		filtered.add(object);
		found[5] = true;
	    }
	    if (!found[2] && object instanceof Port) {
		filtered.add(object);
		found[2] = true;
	    }
	    if (!found[6] && object instanceof Group) {
		filtered.add(object);
		found[6] = true;
	    }
	    iterator.advance();
	}
	filterHits(filtered);
	return filtered;
    }

    private static String nullIfEmpty(String s) {
	// Maps an empty string to null and returns null or non-empty text unchanged, e.g. "A" stays
	// "A".
	return s!=null && s.length()<1 ? null : s;
    }

    public boolean getPortTips() {
	return this.portTips;
    }

    public void setPortTips(boolean v) {
	this.portTips = v;
    }

    public boolean getEdgeTips() {
	return edgeTips;
    }

    public void setEdgeTips(boolean v) {
	this.edgeTips = v;
    }

    public boolean getLabelTips() {
	return labelTips;
    }

    public void setLabelTips(boolean v) {
	this.labelTips = v;
    }

    public boolean getNodeTips() {
	return nodeTips;
    }

    public void setNodeTips(boolean v) {
	this.nodeTips = v;
    }

    public boolean getGroupTips() {
	return this.groupTips;
    }

    public void setGroupTips(boolean bool) {
	this.groupTips = bool;
    }

    /**
     * Sums one bit per enabled kind for view.pick; the defaults, nodes and edges, give 1|2 = 3,
     * and all five on give 1+16+2+32+64 = 115.
     */
    private int computeHitFlags() {
	int i = 0;
	if (getNodeTips()) i |= 1;
	if (getLabelTips()) i |= 16;
	if (getEdgeTips()) i |= 2;
	if (getPortTips()) i |= 32;
	if (getGroupTips()) i |= 64;
	return i;
    }
}
