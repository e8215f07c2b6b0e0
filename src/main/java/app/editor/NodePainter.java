/*
 * Paints in front and back passes onto a Graphics2D for a GraphUserObject.
 */
package app.editor;

import java.awt.Graphics2D;

public
interface NodePainter {
    
    public void paintFront(Graphics2D g, GraphUserObject gv);
    public void paintBack(Graphics2D g, GraphUserObject gv);
    
}
