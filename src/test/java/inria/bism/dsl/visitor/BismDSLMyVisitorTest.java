/*
 * Parses DSL text with Main.parse and checks the resulting BismDslSpec. Selectors are grouped
 * under integer keys; each one points to a pointcut whose events carry their context arguments and
 * bound monitor. The tests cover the example file, guard values keeping their types, rejection of
 * events whose argument count differs from the monitor method, and pruning of unused selectors and
 * events.
 */
package inria.bism.dsl.visitor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inria.bism.Main;
import inria.bism.dsl.structure.BismDslSpec;
import inria.bism.dsl.structure.BismSelectorType;
import inria.bism.dsl.structure.Event;
import inria.bism.dsl.structure.Monitor;
import inria.bism.dsl.structure.Selector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.junit.jupiter.api.Test;

class BismDSLMyVisitorTest {

	static BismDslSpec parse(String text) {
		return Main.parse(CharStreams.fromString(text));
	}

	/**
	 * Finds an event by id among those on the selector's pointcut, and throws if none matches.
	 */
	static Event event(Selector selector, String id) {
		return selector.getPointcut().getEvents().stream().filter(e -> e.getId().equals(id)).findFirst().orElseThrow();
	}

	@Test
	void parsesTheReadmeExample() throws IOException {
		BismDslSpec spec = Main.parse(CharStreams.fromFileName("examples/counter.bism"));

		Map<Integer, ArrayList<Selector>> selectors = spec.getSelectors();
		// The key follows the selector type: in these tests a before-method-call selector sits
		// under 1, MethodEnter under 3 and MethodExit under 4.
		assertEquals(Set.of(1, 2, 11), selectors.keySet());
		Selector next = selectors.get(1).get(0);
		assertEquals(BismSelectorType.beforeMethodCall, next.getBismSelectorType());
		assertEquals("* java.util.Iterator.next ()", next.getPcmPattern());
		assertEquals(Map.of("methodNode.name", "next"), next.guard);
		// pc2's two alternatives share one pointcut and its event
		assertSame(selectors.get(2).get(0).getPointcut(), selectors.get(2).get(1).getPointcut());
		assertEquals("* java.util.Set.iterator ()", selectors.get(2).get(1).getPcmPattern());
		assertEquals("int *.count ()", selectors.get(11).get(0).getPcmGetSetPattern());

		Event e1 = event(next, "e1");
		// e1's context arrives as a single comma-joined string with the inner quotes kept, whereas
		// e3's arrives as two separate entries.
		assertArrayEquals(new String[] {"getMethodReceiver,\"next\",1"}, e1.getContext());
		assertEquals("m1", e1.getMonitor().getID());
		assertEquals("inria.bism.monitors.Counter", e1.getMonitor().getPcm());
		assertEquals("step", e1.getMonitor().getEvents().get("e1"));
		// Argument types are looked up by event id; e1's monitor method takes one
		// java.lang.Object.
		assertArrayEquals(new String[] {"java.lang.Object"}, e1.getMonitor().getMethodArguments("e1"));

		Event e2 = event(selectors.get(2).get(0), "e2");
		assertEquals("inria.bism.monitors.Counter", e2.getMonitor().getPcm());
		assertEquals("created", e2.getMonitor().getEvents().get("e2"));
		assertFalse(e2.isPrintOnly);

		Event e3 = event(selectors.get(11).get(0), "e3");
		assertArrayEquals(new String[] {"\"count\"", "fieldName"}, e3.getContext());
		// e3 is print-only, yet its monitor still lists two String parameters, one for each
		// context value.
		assertTrue(e3.isPrintOnly);
		assertArrayEquals(new String[] {"String", "String"}, e3.getMonitor().getMethodArguments("e3"));

		// Set.of rejects duplicate elements, so the three monitors must be unequal even though e1
		// and e2 name the same class. Set.copyOf drops any repeats in the returned list.
		assertEquals(Set.of(e1.getMonitor(), e2.getMonitor(), e3.getMonitor()), Set.copyOf(BismDslSpec.getMonitorsFromSpec(spec)));
	}

	@Test
	void keepsGuardValuesTyped() {
		// The guard mixes && and ||, but the map receives all four pairs flat. Map.equals needs
		// the exact box types: Integer 9, the unquoted String main, Double 1.5 and Boolean true.
		BismDslSpec spec = parse("pointcut p on MethodEnter(*.*(..)) with (methodNode.access = 9 && methodNode.name = \"main\" || a = 1.5 && b = true)");
		assertEquals(Map.of("methodNode.access", 9, "methodNode.name", "main", "a", 1.5, "b", true),
				spec.getSelectors().get(3).get(0).guard);
	}

	@Test
	void refusesAnEventWhoseArgumentsDifferInNumber() {
		// Both forms are refused: an inline target method and a method declared in a monitor
		// block, each expecting two Strings for one context argument. Parsing throws
		// ParseCancellationException in both cases.
		assertThrows(ParseCancellationException.class,
				() -> parse("pointcut p on MethodEnter(*.*(..))\nevent e(className) on p to a.B.m(String, String)"));
		assertThrows(ParseCancellationException.class, () -> parse("pointcut p on MethodEnter(*.*(..))\nevent e(className) on p\n"
				+ "monitor m { class: a.B, events: [e to m(String, String)] }"));
	}

	@Test
	void removeNotUsedSelectorsDropsUnboundEventsAndSelectorsWithoutEvents() {
		BismDslSpec spec = parse("pointcut unused on MethodEnter(*.*(..))\n"
				+ "pointcut used on MethodExit(*.*(..))\n"
				+ "event bound(className) on used to print(String)\n"
				+ "event unbound(className) on used\n");
		spec.removeNotUsedSelectors();

		// The MethodEnter pointcut has no events, so its selector list under key 3 is emptied but
		// kept. If the key were removed, get would return null and isEmpty would throw.
		assertTrue(spec.getSelectors().get(3).isEmpty());
		Selector used = spec.getSelectors().get(4).get(0);
		// The event with no monitor is removed, leaving only "bound", whose inline print target
		// becomes a monitor that maps the event id to the method name.
		assertEquals(1, used.getPointcut().getEvents().size());
		assertEquals("bound", used.getPointcut().getEvents().get(0).getId());
		Monitor print = used.getPointcut().getEvents().get(0).getMonitor();
		assertEquals("print", print.getEvents().get("bound"));
	}
}
