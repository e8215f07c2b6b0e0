/*
 * Groups a CommandList into one edit that undoes or redoes every command together.
 */
package app.editor;

import app.graph.Command;
import app.graph.CommandList;
import app.graph.ListCursor;

class CompoundEdit extends AbstractEdit {
    CommandList commands;
    CompoundEdit(CommandList commands) {
	this.commands = commands;
    }
    // undoes the commands in reverse order
    public void undo() {
	ListCursor it = commands.cursor();
	it.toLast();
	for(; it.ok();it.prev()) {
	    ((Command)it.current()).undo();
	}
    }
    public void redo() {
	// Redo runs in list order, the mirror of the reverse pass in undo.
	for(ListCursor it = commands.cursor(); it.ok();it.next()) {
	    ((Command)it.current()).redo();
	}
    }
}
