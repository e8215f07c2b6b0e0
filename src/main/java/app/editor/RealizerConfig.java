/*
 * Groups under a name the strategies a realizer draws with; every strategy field starts null, and
 * a new NodeRealizer starts from the registry's default configuration.
 */
package app.editor;

import app.editor.tree.TreeHandler;

/**
 * A named set of the strategies a NodeRealizer works with.
 */
class RealizerConfig
{
	/**
	 * Fixed at construction, while the strategy fields stay open to change within the package.
	 */
	final String name;
	ShapePainter shapePainter;
	ContainsTest containsTest;
	IntersectionTest intersectionTest;
	BoundsHandler boundsHandler;
	HotSpotPainter hotSpotPainter;
	HotSpotTest hotSpotTest;
	BoundsCalculator boundsCalculator;
	InputEditorProvider inputEditorProvider;
	PortProvider portProvider;
	LayerHandler layerHandler;
	UserDataHandler userDataHandler;
	TreeHandler treeHandler;
	LabelHandler labelHandler;
	RealizerListener realizerListener;
	SelectionPainter selectionPainter;
	TooltipProvider tooltipProvider;
	SnapHandler snapHandler;

	RealizerConfig(String name)
	{
		this.name = name;
	}
}
