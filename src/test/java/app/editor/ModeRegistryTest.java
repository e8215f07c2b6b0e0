/*
 * Exercises the shared ModeRegistry: a mode registered from a capability map is listed, looked up
 * per interface and applied to an Editor; a map missing a required capability is refused and
 * leaves the mode as it was; unknown names give null lookups or an exception.
 */
package app.editor;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import P.A.BU;
import P.A.bq;
import P.A.wS;
import P.A.rD;

public class ModeRegistryTest {
	final ModeRegistry r = ModeRegistry.getInstance();
	final List log = new ArrayList();

	@Test
	public void editorSwitchesToRegisteredMode() {
		// The name set is fetched before the mode is added, yet it sees the addition and the later
		// removal, so it is a live view, and it refuses changes of its own.
		Set names = r.getModeNames();
		Map caps = r.createDefaultCapabilities();
		wS own = new wS() {};
		caps.put(wS.class, own);
		caps.put(BU.class, (BU) e -> log.add(Editor.getMode(e).name));
		r.addMode("draw", caps);
		assertTrue(names.contains("draw"));
		assertSame(own, r.getModeHandler("draw", wS.class));
		Editor ed = new Editor(null) {
			public void refresh() {
				log.add("refresh");
			}
		};
		// Applying the same mode twice logs the handler and the refresh only once, so a second
		// apply of the current mode does nothing; the handler already reads the new mode from the
		// editor.
		r.applyMode(ed, "draw");
		r.applyMode(ed, "draw");
		assertEquals("[draw, refresh]", log.toString());
		r.removeMode("draw");
		assertFalse(names.contains("draw"));
		try {
			names.add("x");
			fail();
		} catch (UnsupportedOperationException expected) {
		}
	}

	@Test
	public void refusesIncompleteMapAndUnknownNames() {
		Map caps = r.createDefaultCapabilities();
		r.addMode("edit", caps);
		Object bend = r.getModeHandler("edit", bq.class);
		Class[] needed = { bq.class, rD.class };
		for (int i = 0; i < needed.length; i++) {
			Map broken = new HashMap(caps);
			broken.remove(needed[i]);
			broken.put(wS.class, new wS() {});
			try {
				r.addMode("edit", broken);
				fail();
			} catch (IllegalArgumentException expected) {
			}
			assertSame(bend, r.getModeHandler("edit", bq.class));
			assertNull(r.getModeHandler("edit", wS.class));
		}
		assertNull(r.getModeHandler("none", rD.class));
		assertNull(r.getModeHandler("edit", String.class));
		try {
			r.applyMode(new Editor(null), "none");
			fail();
		} catch (IllegalArgumentException expected) {
		}
		r.removeMode("edit");
	}
}
