/*
 * Builds a BismDslSpec by walking an ANTLR parse tree of the DSL in child order. Imports are
 * recorded as text and later used to turn short argument type names into qualified ones. Each
 * pointcut becomes a Pointcut, and its selectors are also indexed in the spec by selector type
 * value. Events are attached to pointcuts declared before them, optionally with a generated inline
 * Monitor, and monitor blocks attach a Monitor to every matching event already present. Guards are
 * evaluated into key/value maps through a shared field that visitGuard resets. Malformed events
 * and argument count mismatches abort with ParseCancellationException.
 */
package inria.bism.dsl.visitor;

import inria.bism.dsl.structure.BismDslSpec;
import inria.bism.dsl.structure.BismSelectorType;
import inria.bism.dsl.structure.Event;
import inria.bism.dsl.structure.Monitor;
import inria.bism.dsl.structure.Pointcut;
import inria.bism.dsl.structure.Selector;
import inria.bism.dsl.structure.backend.BismDslBaseVisitor;
import inria.bism.dsl.structure.backend.BismDslParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.ListIterator;

import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.antlr.v4.runtime.tree.TerminalNode;

public class BismDSLMyVisitor extends BismDslBaseVisitor<Object> {
   /**
    * Result of the walk, public so the caller can read the finished spec after visiting.
    */
   public BismDslSpec spec = new BismDslSpec();
   /**
    * Pointcut ids in declaration order; visitEv ignores an event whose pointcut id is not here
    * yet.
    */
   ArrayList<String> pctNames = new ArrayList<String>();
   /**
    * Event ids already attached, so an event is created once even when its pointcut is reachable
    * through several selectors; a later event reusing an id is skipped silently.
    */
   ArrayList<String> addedEvent = new ArrayList<String>();
   ArrayList<String> imports = new ArrayList<String>();
   /**
    * Type names that qualification leaves unchanged.
    */
   ArrayList<String> primitives = new ArrayList<String>(Arrays.asList("String","int","Integer", "double","float"));
   /**
    * Suffix for generated inline monitor ids, giving randomMonitor1, randomMonitor2 and so on in
    * event order.
    */
   int counter = 1;
   int listCounter = 0;

   @Override
	public Object visitFile(BismDslParser.FileContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public Object visitImportclass(BismDslParser.ImportclassContext ctx) {
       // Stores the whole classpath text; only imports visited before an event or monitor take
       // part in qualifying its argument types.
       imports.add(ctx.classpath().getText());
       return visitChildren(ctx);
    }

	HashMap<String, Selector> selectorGuards = new HashMap<String, Selector>();
	@Override
	public Object visitPc(BismDslParser.PcContext pc) {

		String id = pc.IDENTIFIER().getText();
		pctNames.add(id);
		Pointcut pct = new Pointcut();
		Selector selector = new Selector();
		// The guard is evaluated into its own map of left operand text to value.
		if (pc.guard() != null)
			selector.guard = visitGuard(pc.guard());


		pct.setId(id);
		selector.setModal(pc.modal().getText());
		// The enum constant name is the modal text followed directly by the selector text; an
		// unknown combination makes valueOf throw IllegalArgumentException here.
		selector.setBismSelectorType(BismSelectorType.valueOf(pc.modal().getText() + pc.pc_type().selector().getText()));
		if (!pc.pc_type().return_type().getText().isEmpty())
			selector.setReturn_type(pc.pc_type().return_type().getText());

		selector.setPcm(pc.pc_type().pcm().getText());

		if (!(pc.pc_type().arguments() == null) && !pc.pc_type().arguments().isEmpty())
			selector.setArguments(pc.pc_type().arguments().getText());

		selector.setPointcut(pct);

		try{
			BismSelectorType bismSelector =  BismSelectorType.valueOf(pc.modal().getText()+pc.pc_type().selector().getText());

			// Selectors from all pointcuts are grouped under the integer value of their type,
			// creating the list on first use.
			if(spec.getSelectors().containsKey(bismSelector.getValue()))
			{
				spec.getSelectors().get(bismSelector.getValue()).add(selector);
			}
			else{
				ArrayList<Selector> arrlist = new ArrayList<>();
				arrlist.add(selector);
				spec.getSelectors().put(bismSelector.getValue(),arrlist);
			}

		} catch (IllegalArgumentException i){
			System.out.println("selector type is invalid please coreect it or change it");
		}



		// The pointcut keeps its own list: the main selector first, then one per or-statement,
		// each pointing back to it.
		pct.getSelectors().add(selector);

		// Each or-alternative is built the same way as the main selector and joins both the spec
		// index and this pointcut.
		for (BismDslParser.OrstatementContext orstat : pc.orstatement()) {

			Selector orSelector = new Selector();
			if (orstat.guard() != null)
				orSelector.guard = visitGuard(orstat.guard());


			orSelector.setModal(orstat.modal().getText());
			orSelector.setBismSelectorType(BismSelectorType.valueOf(orstat.modal().getText() + orstat.pc_type().selector().getText()));
			if (!orstat.pc_type().return_type().getText().isEmpty())
				orSelector.setReturn_type(orstat.pc_type().return_type().getText());
			orSelector.setPcm(orstat.pc_type().pcm().getText());
			if (!(orstat.pc_type().arguments() == null) && !orstat.pc_type().arguments().isEmpty())
				orSelector.setArguments(orstat.pc_type().arguments().getText());
			orSelector.setPointcut(pct);

			try{
				BismSelectorType bismSelector =  BismSelectorType.valueOf(orstat.modal().getText()+orstat.pc_type().selector().getText());

				if(spec.getSelectors().containsKey(bismSelector.getValue()))
				{
					spec.getSelectors().get(bismSelector.getValue()).add(orSelector);
				}
				else{
					ArrayList<Selector> arrlist = new ArrayList<>();
					arrlist.add(orSelector);
					spec.getSelectors().put(bismSelector.getValue(),arrlist);
				}

			} catch (IllegalArgumentException i){
				System.out.println("selector type is invalid please correct it or change it");
			}

			pct.getSelectors().add(orSelector);
		}

		// A repeated id replaces the earlier Pointcut in this map, though the earlier one's
		// selectors stay indexed.
		spec.getPointcuts().put(id, pct);
		// Visiting the children again reaches any guard through visitGuard, which swaps in a new
		// map and leaves the selector's map untouched.
		return visitChildren(pc);
	}





	@Override
	public Object visitPc_type(BismDslParser.Pc_typeContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public Object visitEv(BismDslParser.EvContext ev) {

		// Exactly two identifiers are expected, event name then pointcut name; with fewer, the
		// second next() throws NoSuchElementException.
		if (ev.IDENTIFIER().size() > 2)
			throw new ParseCancellationException("Must have (event_name on pct_name)");

		ListIterator<TerminalNode> iter = ev.IDENTIFIER().listIterator();
		String id = iter.next().getText();
		String pct_id = iter.next().getText();

		if (pctNames.contains(pct_id)) {
			// The pointcut is found by scanning every indexed selector, and addedEvent stops a
			// second Event when several selectors share it.
			for (int i : spec.getSelectors().keySet()) {
				for (Selector s : spec.getSelectors().get(i)) {
					if (s.getPointcut().getId().equals(pct_id) && !addedEvent.contains(id)) {
						Event event = new Event();

						event.setId(id);

						event.setPointcut(s.getPointcut());
						if ( ev.context_argument() != null) {
							ArrayList<String> eventArguments = new ArrayList<>();
							// Comma separators are skipped; a list argument is rebuilt from its
							// children and brackets are dropped from every argument, so text [x,y]
							// becomes x,y.
							for (int j = 0; j < ev.context_argument().getChildCount(); j++){
								if (!ev.context_argument().getChild(j).toString().equals(",")){
									if (ev.context_argument().getChild(j).getClass().getSimpleName().equals("ListContext")){
										String listText = "";
										for ( int k = 0; k < ev.context_argument().getChild(j).getChildCount(); k++ ) {
											listText += ev.context_argument().getChild(j).getChild(k).getText();
										}
										eventArguments.add(listText.replace("[","").replace("]",""));
									} else {
										eventArguments.add(ev.context_argument().getChild(j).getText().replace("[","").replace("]",""));
									}
								}
							}

							event.setContext(eventArguments.toArray(new String[0]));
						}
						// An inline monitor is built only when a method, its argument list and a
						// context are all given, which also guarantees getContext() below is set.
						if (ev.pcm_ev() != null && ev.arg_ev() != null && ev.context_argument() != null ){

							// Parentheses are stripped and the rest split on commas: (int,List)
							// gives int and List, while () gives one empty string.
							String[] methodArg = ev.arg_ev().getText().replace(")","").replace("(","").split(",");
							String[] methodArgFullQualifiedName = new String[methodArg.length];

							for (int j=0; j < methodArg.length; j++){

								// Qualification order: dotted names stay, List and Object get
								// their java.util and java.lang packages, listed primitives stay,
								// anything else is matched against the last segment of each
								// import.
								if (methodArg[j].contains("."))
									methodArgFullQualifiedName[j] = methodArg[j];
								else if (methodArg[j].equals("List"))
									methodArgFullQualifiedName[j] = "java.util."+methodArg[j];
								else if (methodArg[j].equals("Object"))
									methodArgFullQualifiedName[j] = "java.lang."+methodArg[j];
								else if (primitives.contains(methodArg[j]))
									methodArgFullQualifiedName[j] = methodArg[j];
								else {
									if (imports.size() > 0){
										// Each import checked before a match overwrites the entry
										// with the raw name and prints a warning; a match stores
										// the full import text and stops, so with imports a.B then
										// c.D, argument D prints one warning and ends as c.D.
										for (String importName:imports){
											String[] importParts = importName.split("\\.");
											if (methodArg[j].equals(importParts[importParts.length-1].replace(";",""))){
												methodArgFullQualifiedName[j] = importName;
												break;
											}
											else {
												methodArgFullQualifiedName[j] = methodArg[j];
												if (!methodArgFullQualifiedName[j].isEmpty() && !methodArgFullQualifiedName[j].contains("."))
													System.out.println("Cannot find given class: "+methodArgFullQualifiedName[j]);
											}
										}
									}
									else {
										methodArgFullQualifiedName[j] = methodArg[j];
										if (!methodArgFullQualifiedName[j].isEmpty() && !methodArgFullQualifiedName[j].contains("."))
											System.out.println("Cannot find given class: "+methodArgFullQualifiedName[j]);
									}
								}
							}

							// A command in the method part marks the event as print only.
							if (ev.pcm_ev().command() != null)
								event.isPrintOnly = true;

							// Context and argument counts must agree, except zero context with an
							// empty list, which split as one empty string.
							if ( event.getContext().length != methodArgFullQualifiedName.length && !(event.getContext().length == 0 && methodArgFullQualifiedName.length == 1)){

								throw new ParseCancellationException("You need to have same number of arguments for the event and the method for event: "+ id);
							}

							Monitor monitor = new Monitor();
							monitor.setID("randomMonitor"+counter);
							counter ++ ;

							// The last dotted segment is the method and the rest the class:
							// a.b.C.m gives m, and a.b.C once the trailing dot left by join is
							// cut.
							String[] classname = ev.pcm_ev().getText().split("\\.");

							String method = classname[classname.length-1];
							classname[classname.length-1] = "";
							String finalClassName = String.join(".", classname);
							try {
								// With no dot, the join yields an empty string, substring(0, -1)
								// throws, and the class name becomes empty.
								finalClassName = finalClassName.substring(0, finalClassName.length()-1);
							}
							catch (Exception ex){
								finalClassName = "";
							}
							monitor.setPcm(finalClassName);
							monitor.getEvents().put(id, method);

							// Empty argument lists are not recorded on the monitor.
							if (!(event.getContext().length == 0 && methodArgFullQualifiedName.length == 1))
								monitor.setMethodArguments(event.getId(),methodArgFullQualifiedName);

							event.setMonitor(monitor);
						}
						// The event goes to the matched selector's pointcut, then is marked as
						// added.
						s.getPointcut().getEvents().add(event);
						addedEvent.add(id);
					}
				}
			}
		}

		return visitChildren(ev);
	}

	@Override
	public Object visitMODAL_BEFORE(BismDslParser.MODAL_BEFOREContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public Object visitMODAL_AFTER(BismDslParser.MODAL_AFTERContext ctx) {
		return visitChildren(ctx);
	}

	@Override
	public Object visitMODAL_ON(BismDslParser.MODAL_ONContext ctx) {
		return visitChildren(ctx);
	}


	@Override
	public Object visitSelector(BismDslParser.SelectorContext ctx) {

		return visitChildren(ctx);
	}



	@Override
	public Object visitMonitor(BismDslParser.MonitorContext mon) {
		// A declared monitor takes its id and class text as written, without qualification.
		String id = mon.IDENTIFIER().getText();
		String className = mon.r_class().pcm_monitor().getText();

		Monitor monitor = new Monitor();
		monitor.setID(id);
		monitor.setPcm(className);
		for (BismDslParser.EventContext event : mon.events().event()) {
			
			// Maps each event name to the monitor method text.
			monitor.getEvents().put(event.IDENTIFIER().getText(), event.monitor_method().getText());

			if (event.arg_ev() != null){
				// Arguments are split and qualified with the same rules as inline monitors in
				// visitEv.
				String[] methodArg = event.arg_ev().getText().replace(")","").replace("(","").split(",");
				String[] methodArgFullQualifiedName = new String[methodArg.length];

				for (int j=0; j < methodArg.length; j++){

					if (methodArg[j].contains("."))
						methodArgFullQualifiedName[j] = methodArg[j];
					else if (methodArg[j].equals("List"))
						methodArgFullQualifiedName[j] = "java.util."+methodArg[j];
					else if (methodArg[j].equals("Object"))
						methodArgFullQualifiedName[j] = "java.lang."+methodArg[j];
					else if (primitives.contains(methodArg[j]))
						methodArgFullQualifiedName[j] = methodArg[j];
					else {
						if (imports.size() > 0){
							for (String importName:imports){
								String[] importParts = importName.split("\\.");
								if (methodArg[j].equals(importParts[importParts.length-1].replace(";",""))){
									methodArgFullQualifiedName[j] = importName;
									break;
								}
								else {
									methodArgFullQualifiedName[j] = methodArg[j];
									if (!methodArgFullQualifiedName[j].isEmpty() && !methodArgFullQualifiedName[j].contains("."))
										System.out.println("Cannot find given class: "+methodArgFullQualifiedName[j]);
								}
							}
						}
						else {
							methodArgFullQualifiedName[j] = methodArg[j];
							if (!methodArgFullQualifiedName[j].isEmpty() && !methodArgFullQualifiedName[j].contains("."))
								System.out.println("Cannot find given class: "+methodArgFullQualifiedName[j]);
						}
					}
				}
				// A written () splits to one empty string and is not recorded.
				if (!(event.arg_ev().getText().equals("()") && methodArgFullQualifiedName.length == 1))
					monitor.setMethodArguments(event.IDENTIFIER().getText(),methodArgFullQualifiedName);
			}

			// Every event with this name on any indexed pointcut gets this monitor, replacing an
			// inline one from visitEv; events declared after the monitor are not reached.
			for (int i : spec.getSelectors().keySet()) {
				for (Selector s : spec.getSelectors().get(i)) {
					for (Event v : s.getPointcut().getEvents()) {
						if(v.getId().equals(event.IDENTIFIER().getText()) ){


							if (event.monitor_method().command() != null)
								v.isPrintOnly = true;

							// The count check runs only when argument types were recorded, with
							// the same zero-context exception as visitEv.
							if (monitor.getMethodArguments(v.getId()) != null && monitor.getMethodArguments(v.getId()).length != v.getContext().length && !(v.getContext().length == 0 && monitor.getMethodArguments(v.getId()).length == 1))
								throw new ParseCancellationException("You need to have same number of arguments for the event and the method for event: "+ v.getId());

							v.setMonitor(monitor);
						}
					}
				}
			}
		}
		return visitChildren(mon);
	}

	// Guard conditions are collected as key/value pairs from their equalities
	private  HashMap<String, Object> guardConditions = new HashMap<>();
	@Override
	public HashMap visitGuard(BismDslParser.GuardContext ctx) {
		// A fresh map per guard keeps guards from sharing entries; every equality in every
		// conjunction is written into it, so a repeated key keeps the last value.
		guardConditions = new HashMap<>();
		visit(ctx.condition());
		return guardConditions;
	}

	@Override
	public Object visitCondition(BismDslParser.ConditionContext ctx) {

		for(BismDslParser.ConjunctionContext conjunction : ctx.conjunction()){
			visit(conjunction);
		}
		return null;
	}

	@Override
	public Object visitConjunction(BismDslParser.ConjunctionContext ctx) {

		for(BismDslParser.EqualityContext equality : ctx.equality()){
			visit(equality);
		}
		return null;
	}

	@Override
	public Object visitEquality(BismDslParser.EqualityContext ctx) {
		// Only two-operand equalities are kept: the key is the raw left text, the value the right
		// operand evaluated by the expression visitors below.
		if(ctx.operand().size() == 2){
			String key = ctx.operand(0).getText();
			Object value = visit(ctx.operand(1));
			guardConditions.put(key,value);
		}
		return null;
	}

	@Override
	public Object visitBooleanExpr(BismDslParser.BooleanExprContext ctx) {
		// Yields true only for the text true in any letter case, false otherwise.
		return Boolean.parseBoolean(ctx.getText());
	}

	@Override
	public Object visitNumberExpr(BismDslParser.NumberExprContext ctx) {
		// Integer is tried first, so 3 gives Integer 3 while 2.5 or 3000000000 fall back to
		// Double.
		try{
			return Integer.parseInt(ctx.getText());
		}catch (NumberFormatException e){
			return Double.parseDouble(ctx.getText());
		}
	}

	@Override
	public Object visitStringExpr(BismDslParser.StringExprContext ctx) {
		// Drops the first and last characters, the quotes, so "abc" yields abc with inner text
		// kept as written.
		return  ctx.getText().substring(1,ctx.getText().length() - 1);
	}

}
