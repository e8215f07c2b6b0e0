/*
 * Checks NodeRealizerRegistry end to end: a config holding a proxy for each handler kind is
 * registered under a name, each kind looks up to its own proxy, setConfig switches a NodeRealizer
 * to it and back to the default, and a removed name is refused with a message that quotes it.
 */
package app.editor;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import app.editor.tree.TreeHandler;

public class NodeRealizerRegistryTest {
	static final Class[] KINDS = { ShapePainter.class, ContainsTest.class, IntersectionTest.class,
		BoundsHandler.class, HotSpotPainter.class, HotSpotTest.class, BoundsCalculator.class,
		InputEditorProvider.class, PortProvider.class, LayerHandler.class, UserDataHandler.class,
		TreeHandler.class, LabelHandler.class, RealizerListener.class, SelectionPainter.class,
		TooltipProvider.class, SnapHandler.class };

	@Test
	public void configIsRegisteredLookedUpAndSet() {
		final List log = new ArrayList();
		NodeRealizerRegistry reg = NodeRealizerRegistry.getInstance();
		Map map = reg.newMap();
		for (int i = 0; i < KINDS.length; i++) {
			// Every proxy logs "listener" for any method called on it, so the single such entry in
			// the log means the switch made exactly one call on the new config's handlers.
			map.put(KINDS[i], Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { KINDS[i] }, (p, m, a) -> log.add("listener")));
		}
		reg.registerConfig("round", map);
		for (int i = 0; i < KINDS.length; i++) {
			assertSame(map.get(KINDS[i]), reg.lookupRealizer("round", KINDS[i]));
		}
		assertTrue(reg.getConfigNames().contains("round"));
		NodeRealizer nr = new NodeRealizer() {
			protected void configurationChanged() {
				log.add("changed");
			}

			public void repaint() {
				log.add("repaint");
			}
		};
		assertSame(reg.getDefaultConfig(), nr.config);
		reg.setConfig(nr, "round");
		// The repeated setConfig adds nothing to the log, so switching to the config already set
		// calls no handler, configurationChanged or repaint.
		reg.setConfig(nr, "round");
		assertEquals("[listener, changed, repaint]", log.toString());
		reg.setConfig(nr, NodeRealizerRegistry.DEFAULT_CONFIGURATION);
		assertSame(reg.getDefaultConfig(), nr.config);
		reg.removeConfig("round");
		assertFalse(reg.getConfigNames().contains("round"));
		try {
			reg.setConfig(nr, "round");
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("\"round\""));
		}
	}
}
