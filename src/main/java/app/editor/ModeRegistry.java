/*
 * Keeps a table of named editor modes, each a bundle of handler objects fetched by interface
 * class. A caller builds a capability map, usually starting from createDefaultCapabilities,
 * registers it with addMode, and switches an Editor to it with applyMode; getModeHandler returns
 * one handler of a registered mode. Each interface Class is loaded by name the first time it is
 * needed and cached in a static field of Editor, and every later lookup reuses that cached object.
 * A separate default mode, kept outside the table, holds only a default bend handler and path
 * calculator.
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
	// The key expression loads the interface class on first use and stores it in Editor, so
	// addMode and getModeHandler later see the same Class object as the map key.
	caps.put(Editor.bendHandlerClass==null ? (Editor.bendHandlerClass=Editor.loadClass("P.A.bq")) : Editor.bendHandlerClass, new DefaultBendHandler());
	caps.put(Editor.pathCalculatorClass==null ? (Editor.pathCalculatorClass=Editor.loadClass("P.A.rD")) : Editor.pathCalculatorClass, new DefaultPathCalculator());
	return caps;
    }

    /**
     * Copies one handler per known interface out of caps; a missing key leaves that field null and
     * unknown keys are ignored. A value of the wrong type fails its cast with ClassCastException.
     */
    public void addMode(String modeName, Map caps) {
	Mode mode = new Mode(modeName);
	mode.wsHandler = (wS) caps.get(Editor.wsHandlerClass==null ? (Editor.wsHandlerClass=Editor.loadClass("P.A.wS")) : Editor.wsHandlerClass);
	mode.r0Handler = (r0) caps.get(Editor.r0HandlerClass==null ? (Editor.r0HandlerClass=Editor.loadClass("P.A.r0")) : Editor.r0HandlerClass);
	mode.btHandler = (Bt) caps.get(Editor.btHandlerClass==null ? (Editor.btHandlerClass=Editor.loadClass("P.A.Bt")) : Editor.btHandlerClass);
	mode.wqHandler = (wQ) caps.get(Editor.wqHandlerClass==null ? (Editor.wqHandlerClass=Editor.loadClass("P.A.wQ")) : Editor.wqHandlerClass);
	mode.shapePainter = (w8) caps.get(Editor.shapePainterClass==null ? (Editor.shapePainterClass=Editor.loadClass("P.A.w8")) : Editor.shapePainterClass);
	mode.pathCalculator = (rD) caps.get(Editor.pathCalculatorClass==null ? (Editor.pathCalculatorClass=Editor.loadClass("P.A.rD")) : Editor.pathCalculatorClass);
	mode.brHandler = (br) caps.get(Editor.brHandlerClass==null ? (Editor.brHandlerClass=Editor.loadClass("P.A.br")) : Editor.brHandlerClass);
	mode.jiHandler = (JI) caps.get(Editor.jiHandlerClass==null ? (Editor.jiHandlerClass=Editor.loadClass("P.A.JI")) : Editor.jiHandlerClass);
	mode.amHandler = (AM) caps.get(Editor.amHandlerClass==null ? (Editor.amHandlerClass=Editor.loadClass("P.A.AM")) : Editor.amHandlerClass);
	mode.maHandler = (ma) caps.get(Editor.maHandlerClass==null ? (Editor.maHandlerClass=Editor.loadClass("P.A.ma")) : Editor.maHandlerClass);
	mode.bendHandler = (bq) caps.get(Editor.bendHandlerClass==null ? (Editor.bendHandlerClass=Editor.loadClass("P.A.bq")) : Editor.bendHandlerClass);
	mode.kaHandler = (KA) caps.get(Editor.kaHandlerClass==null ? (Editor.kaHandlerClass=Editor.loadClass("P.A.KA")) : Editor.kaHandlerClass);
	mode.weHandler = (we) caps.get(Editor.weHandlerClass==null ? (Editor.weHandlerClass=Editor.loadClass("P.A.we")) : Editor.weHandlerClass);
	mode.activationHandler = (BU) caps.get(Editor.activationHandlerClass==null ? (Editor.activationHandlerClass=Editor.loadClass("P.A.BU")) : Editor.activationHandlerClass);
	mode.zbHandler = (Zb) caps.get(Editor.zbHandlerClass==null ? (Editor.zbHandlerClass=Editor.loadClass("P.A.Zb")) : Editor.zbHandlerClass);
	mode.kmHandler = (Km) caps.get(Editor.kmHandlerClass==null ? (Editor.kmHandlerClass=Editor.loadClass("P.A.Km")) : Editor.kmHandlerClass);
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
     * compared with ==, so only the exact cached Class objects match.
     */
    public Object getModeHandler(String modeName, Class interfaceClass) {
	Mode mode = (Mode) this.modes.get(modeName);
	if (mode == null) return null;
	if (interfaceClass == (Editor.wsHandlerClass==null ? (Editor.wsHandlerClass=Editor.loadClass("P.A.wS")) : Editor.wsHandlerClass)) return mode.wsHandler;
	if (interfaceClass == (Editor.r0HandlerClass==null ? (Editor.r0HandlerClass=Editor.loadClass("P.A.r0")) : Editor.r0HandlerClass)) return mode.r0Handler;
	if (interfaceClass == (Editor.btHandlerClass==null ? (Editor.btHandlerClass=Editor.loadClass("P.A.Bt")) : Editor.btHandlerClass)) return mode.btHandler;
	if (interfaceClass == (Editor.wqHandlerClass==null ? (Editor.wqHandlerClass=Editor.loadClass("P.A.wQ")) : Editor.wqHandlerClass)) return mode.wqHandler;
	if (interfaceClass == (Editor.shapePainterClass==null ? (Editor.shapePainterClass=Editor.loadClass("P.A.w8")) : Editor.shapePainterClass)) return mode.shapePainter;
	if (interfaceClass == (Editor.pathCalculatorClass==null ? (Editor.pathCalculatorClass=Editor.loadClass("P.A.rD")) : Editor.pathCalculatorClass)) return mode.pathCalculator;
	if (interfaceClass == (Editor.brHandlerClass==null ? (Editor.brHandlerClass=Editor.loadClass("P.A.br")) : Editor.brHandlerClass)) return mode.brHandler;
	if (interfaceClass == (Editor.jiHandlerClass==null ? (Editor.jiHandlerClass=Editor.loadClass("P.A.JI")) : Editor.jiHandlerClass)) return mode.jiHandler;
	if (interfaceClass == (Editor.amHandlerClass==null ? (Editor.amHandlerClass=Editor.loadClass("P.A.AM")) : Editor.amHandlerClass)) return mode.amHandler;
	if (interfaceClass == (Editor.maHandlerClass==null ? (Editor.maHandlerClass=Editor.loadClass("P.A.ma")) : Editor.maHandlerClass)) return mode.maHandler;
	if (interfaceClass == (Editor.bendHandlerClass==null ? (Editor.bendHandlerClass=Editor.loadClass("P.A.bq")) : Editor.bendHandlerClass)) return mode.bendHandler;
	if (interfaceClass == (Editor.kaHandlerClass==null ? (Editor.kaHandlerClass=Editor.loadClass("P.A.KA")) : Editor.kaHandlerClass)) return mode.kaHandler;
	if (interfaceClass == (Editor.weHandlerClass==null ? (Editor.weHandlerClass=Editor.loadClass("P.A.we")) : Editor.weHandlerClass)) return mode.weHandler;
	if (interfaceClass == (Editor.activationHandlerClass==null ? (Editor.activationHandlerClass=Editor.loadClass("P.A.BU")) : Editor.activationHandlerClass)) return mode.activationHandler;
	if (interfaceClass == (Editor.zbHandlerClass==null ? (Editor.zbHandlerClass=Editor.loadClass("P.A.Zb")) : Editor.zbHandlerClass)) return mode.zbHandler;
	if (interfaceClass == (Editor.kmHandlerClass==null ? (Editor.kmHandlerClass=Editor.loadClass("P.A.Km")) : Editor.kmHandlerClass)) return mode.kmHandler;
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
	if (NodeList.enabled) throw new IllegalArgumentException();
    }
}
