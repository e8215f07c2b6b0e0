package app.editor;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ModeRegistryTest {
	@Test
	public void refusesModeWithoutBendHandler() {
		ModeRegistry r = ModeRegistry.getInstance();
		Map caps = r.createDefaultCapabilities();
		r.addMode("edit", caps);
		assertTrue(r.getModeNames().contains("edit"));
		Map noBend = new HashMap(caps);
		noBend.remove(Editor.bendHandlerClass);
		try {
			r.addMode("broken", noBend);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		assertFalse(r.getModeNames().contains("broken"));
		r.removeMode("edit");
	}
}
