/*
 * Receives each Command reported as added to a command sequence.
 */
package app.editor;

import app.graph.Command;

public interface CommandListener {
    
    public abstract void commandAdded(Command command);

}
