/*
 * Keeps a table of named editor modes, each a bundle of handler objects fetched by interface
 * class. A caller builds a capability map, usually starting from createDefaultCapabilities,
 * registers it with addMode, and switches an Editor to it with applyMode; getModeHandler returns
 * one handler of a registered mode, keyed by its interface class. A separate default mode, kept
 * outside the table, holds only a default bend handler and path calculator.
 */
package app.editor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import P.A.*;

public final class ModeRegistry {
    /**
     * Never stored in modes, so getModeNames does not list it and applyMode can never select this
     * object by name.
     */
    private final Mode defaultMode = new Mode("DEFAULT");
    /**
     * Maps a mode name to its Mode; addMode puts into it and removeMode removes from it.
     */
    Map modes;
    Set modeNames;

    private static final ModeRegistry instance = new ModeRegistry();

    public static ModeRegistry getInstance() {
	return instance;
    }

    private ModeRegistry() {
	this.defaultMode.bendHandler = new DefaultBendHandler();
	this.defaultMode.pathCalculator = new DefaultPathCalculator();
	this.modes = new HashMap();
	// Must follow the assignment of modes: the view is live, so later additions and removals show
	// through it without rebuilding, while writes through it throw UnsupportedOperationException.
	this.modeNames = Collections.unmodifiableSet(this.modes.keySet());
    }

    // the two handlers every mode needs, keyed by their interface
    public Map createDefaultCapabilities() {
	Map caps = new HashMap();
	caps.put(bq.class, new DefaultBendHandler());
	caps.put(rD.class, new DefaultPathCalculator());
	return caps;
    }

    /**
     * Copies one handler per known interface out of caps; a missing key leaves that field null and
     * unknown keys are ignored. A value of the wrong type fails its cast with ClassCastException.
     */
    public void addMode(String modeName, Map caps) {
	Mode mode = new Mode(modeName);
	mode.wsHandler = (wS) caps.get(wS.class);
	mode.r0Handler = (r0) caps.get(r0.class);
	mode.btHandler = (Bt) caps.get(Bt.class);
	mode.wqHandler = (wQ) caps.get(wQ.class);
	mode.shapePainter = (w8) caps.get(w8.class);
	mode.pathCalculator = (rD) caps.get(rD.class);
	mode.brHandler = (br) caps.get(br.class);
	mode.jiHandler = (JI) caps.get(JI.class);
	mode.amHandler = (AM) caps.get(AM.class);
	mode.maHandler = (ma) caps.get(ma.class);
	mode.bendHandler = (bq) caps.get(bq.class);
	mode.kaHandler = (KA) caps.get(KA.class);
	mode.weHandler = (we) caps.get(we.class);
	mode.activationHandler = (BU) caps.get(BU.class);
	mode.zbHandler = (Zb) caps.get(Zb.class);
	mode.kmHandler = (Km) caps.get(Km.class);
	// Both required handlers are checked only after all lookups; throwing here happens before the
	// put, so a rejected call leaves the table unchanged.
	if (mode.pathCalculator == null) throw new IllegalArgumentException("Need PathCalculator instance!");
	if (mode.bendHandler == null) throw new IllegalArgumentException("Need BendHandler instance!");
	// Replaces any earlier mode of the same name with a new Mode object; an editor already holding
	// the old one keeps it until applyMode is called again.
	this.modes.put(modeName, mode);
    }

    /**
     * Returns null for an unknown mode name, for a class not in the list, and for a handler the
     * mode was registered without, so null alone does not tell these cases apart. Classes are
     * compared with ==, so only the exact interface classes match.
     */
    public Object getModeHandler(String modeName, Class interfaceClass) {
	Mode mode = (Mode) this.modes.get(modeName);
	if (mode == null) return null;
	if (interfaceClass == wS.class) return mode.wsHandler;
	if (interfaceClass == r0.class) return mode.r0Handler;
	if (interfaceClass == Bt.class) return mode.btHandler;
	if (interfaceClass == wQ.class) return mode.wqHandler;
	if (interfaceClass == w8.class) return mode.shapePainter;
	if (interfaceClass == rD.class) return mode.pathCalculator;
	if (interfaceClass == br.class) return mode.brHandler;
	if (interfaceClass == JI.class) return mode.jiHandler;
	if (interfaceClass == AM.class) return mode.amHandler;
	if (interfaceClass == ma.class) return mode.maHandler;
	if (interfaceClass == bq.class) return mode.bendHandler;
	if (interfaceClass == KA.class) return mode.kaHandler;
	if (interfaceClass == we.class) return mode.weHandler;
	if (interfaceClass == BU.class) return mode.activationHandler;
	if (interfaceClass == Zb.class) return mode.zbHandler;
	if (interfaceClass == Km.class) return mode.kmHandler;
	return null;
    }

    public Set getModeNames() {
	// The same live view every call, never a copy.
	return this.modeNames;
    }

    public void removeMode(String modeName) {
	// Removing an absent name does nothing; an editor currently using that mode keeps its Mode
	// object.
	this.modes.remove(modeName);
    }

    Mode getDefaultMode() {
	return this.defaultMode;
    }

    /**
     * An unknown name throws IllegalArgumentException. The identity check skips activation and
     * refresh when the editor already holds this exact Mode object.
     */
    public void applyMode(Editor editor, String modeName) {
	Mode mode = (Mode) this.modes.get(modeName);
	if (mode == null) throw new IllegalArgumentException();
	if (Editor.getMode(editor) == mode) return;
	Editor.setMode(editor, mode);
	// Runs after setMode, so the activation handler sees the editor already in the new mode;
	// refresh follows it.
	if (Editor.getMode(editor).activationHandler != null) Editor.getMode(editor).activationHandler.activate(editor);
	editor.refresh();
    }
}
