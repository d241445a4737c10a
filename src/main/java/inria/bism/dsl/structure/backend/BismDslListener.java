package inria.bism.dsl.structure.backend;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link BismDslParser}.
 */
public interface BismDslListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link BismDslParser#file}.
	 * @param ctx the parse tree
	 */
	void enterFile(BismDslParser.FileContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#file}.
	 * @param ctx the parse tree
	 */
	void exitFile(BismDslParser.FileContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#importclass}.
	 * @param ctx the parse tree
	 */
	void enterImportclass(BismDslParser.ImportclassContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#importclass}.
	 * @param ctx the parse tree
	 */
	void exitImportclass(BismDslParser.ImportclassContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#classpath}.
	 * @param ctx the parse tree
	 */
	void enterClasspath(BismDslParser.ClasspathContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#classpath}.
	 * @param ctx the parse tree
	 */
	void exitClasspath(BismDslParser.ClasspathContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#monitor}.
	 * @param ctx the parse tree
	 */
	void enterMonitor(BismDslParser.MonitorContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#monitor}.
	 * @param ctx the parse tree
	 */
	void exitMonitor(BismDslParser.MonitorContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#r_class}.
	 * @param ctx the parse tree
	 */
	void enterR_class(BismDslParser.R_classContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#r_class}.
	 * @param ctx the parse tree
	 */
	void exitR_class(BismDslParser.R_classContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#pcm_monitor}.
	 * @param ctx the parse tree
	 */
	void enterPcm_monitor(BismDslParser.Pcm_monitorContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#pcm_monitor}.
	 * @param ctx the parse tree
	 */
	void exitPcm_monitor(BismDslParser.Pcm_monitorContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#events}.
	 * @param ctx the parse tree
	 */
	void enterEvents(BismDslParser.EventsContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#events}.
	 * @param ctx the parse tree
	 */
	void exitEvents(BismDslParser.EventsContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#event}.
	 * @param ctx the parse tree
	 */
	void enterEvent(BismDslParser.EventContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#event}.
	 * @param ctx the parse tree
	 */
	void exitEvent(BismDslParser.EventContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#monitor_method}.
	 * @param ctx the parse tree
	 */
	void enterMonitor_method(BismDslParser.Monitor_methodContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#monitor_method}.
	 * @param ctx the parse tree
	 */
	void exitMonitor_method(BismDslParser.Monitor_methodContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#pc}.
	 * @param ctx the parse tree
	 */
	void enterPc(BismDslParser.PcContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#pc}.
	 * @param ctx the parse tree
	 */
	void exitPc(BismDslParser.PcContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#orstatement}.
	 * @param ctx the parse tree
	 */
	void enterOrstatement(BismDslParser.OrstatementContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#orstatement}.
	 * @param ctx the parse tree
	 */
	void exitOrstatement(BismDslParser.OrstatementContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#pc_type}.
	 * @param ctx the parse tree
	 */
	void enterPc_type(BismDslParser.Pc_typeContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#pc_type}.
	 * @param ctx the parse tree
	 */
	void exitPc_type(BismDslParser.Pc_typeContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#return_type}.
	 * @param ctx the parse tree
	 */
	void enterReturn_type(BismDslParser.Return_typeContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#return_type}.
	 * @param ctx the parse tree
	 */
	void exitReturn_type(BismDslParser.Return_typeContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#pcm}.
	 * @param ctx the parse tree
	 */
	void enterPcm(BismDslParser.PcmContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#pcm}.
	 * @param ctx the parse tree
	 */
	void exitPcm(BismDslParser.PcmContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#arguments}.
	 * @param ctx the parse tree
	 */
	void enterArguments(BismDslParser.ArgumentsContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#arguments}.
	 * @param ctx the parse tree
	 */
	void exitArguments(BismDslParser.ArgumentsContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#guard}.
	 * @param ctx the parse tree
	 */
	void enterGuard(BismDslParser.GuardContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#guard}.
	 * @param ctx the parse tree
	 */
	void exitGuard(BismDslParser.GuardContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#condition}.
	 * @param ctx the parse tree
	 */
	void enterCondition(BismDslParser.ConditionContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#condition}.
	 * @param ctx the parse tree
	 */
	void exitCondition(BismDslParser.ConditionContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#conjunction}.
	 * @param ctx the parse tree
	 */
	void enterConjunction(BismDslParser.ConjunctionContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#conjunction}.
	 * @param ctx the parse tree
	 */
	void exitConjunction(BismDslParser.ConjunctionContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#equality}.
	 * @param ctx the parse tree
	 */
	void enterEquality(BismDslParser.EqualityContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#equality}.
	 * @param ctx the parse tree
	 */
	void exitEquality(BismDslParser.EqualityContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#operand}.
	 * @param ctx the parse tree
	 */
	void enterOperand(BismDslParser.OperandContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#operand}.
	 * @param ctx the parse tree
	 */
	void exitOperand(BismDslParser.OperandContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#booleanExpr}.
	 * @param ctx the parse tree
	 */
	void enterBooleanExpr(BismDslParser.BooleanExprContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#booleanExpr}.
	 * @param ctx the parse tree
	 */
	void exitBooleanExpr(BismDslParser.BooleanExprContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#numberExpr}.
	 * @param ctx the parse tree
	 */
	void enterNumberExpr(BismDslParser.NumberExprContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#numberExpr}.
	 * @param ctx the parse tree
	 */
	void exitNumberExpr(BismDslParser.NumberExprContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#stringExpr}.
	 * @param ctx the parse tree
	 */
	void enterStringExpr(BismDslParser.StringExprContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#stringExpr}.
	 * @param ctx the parse tree
	 */
	void exitStringExpr(BismDslParser.StringExprContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#identifier}.
	 * @param ctx the parse tree
	 */
	void enterIdentifier(BismDslParser.IdentifierContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#identifier}.
	 * @param ctx the parse tree
	 */
	void exitIdentifier(BismDslParser.IdentifierContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#ev}.
	 * @param ctx the parse tree
	 */
	void enterEv(BismDslParser.EvContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#ev}.
	 * @param ctx the parse tree
	 */
	void exitEv(BismDslParser.EvContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#arg_ev}.
	 * @param ctx the parse tree
	 */
	void enterArg_ev(BismDslParser.Arg_evContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#arg_ev}.
	 * @param ctx the parse tree
	 */
	void exitArg_ev(BismDslParser.Arg_evContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#pcm_ev}.
	 * @param ctx the parse tree
	 */
	void enterPcm_ev(BismDslParser.Pcm_evContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#pcm_ev}.
	 * @param ctx the parse tree
	 */
	void exitPcm_ev(BismDslParser.Pcm_evContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#context_argument}.
	 * @param ctx the parse tree
	 */
	void enterContext_argument(BismDslParser.Context_argumentContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#context_argument}.
	 * @param ctx the parse tree
	 */
	void exitContext_argument(BismDslParser.Context_argumentContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#list}.
	 * @param ctx the parse tree
	 */
	void enterList(BismDslParser.ListContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#list}.
	 * @param ctx the parse tree
	 */
	void exitList(BismDslParser.ListContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#contextIdentifier}.
	 * @param ctx the parse tree
	 */
	void enterContextIdentifier(BismDslParser.ContextIdentifierContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#contextIdentifier}.
	 * @param ctx the parse tree
	 */
	void exitContextIdentifier(BismDslParser.ContextIdentifierContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#MODAL_BEFORE}.
	 * @param ctx the parse tree
	 */
	void enterMODAL_BEFORE(BismDslParser.MODAL_BEFOREContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#MODAL_BEFORE}.
	 * @param ctx the parse tree
	 */
	void exitMODAL_BEFORE(BismDslParser.MODAL_BEFOREContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#MODAL_AFTER}.
	 * @param ctx the parse tree
	 */
	void enterMODAL_AFTER(BismDslParser.MODAL_AFTERContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#MODAL_AFTER}.
	 * @param ctx the parse tree
	 */
	void exitMODAL_AFTER(BismDslParser.MODAL_AFTERContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#MODAL_ON}.
	 * @param ctx the parse tree
	 */
	void enterMODAL_ON(BismDslParser.MODAL_ONContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#MODAL_ON}.
	 * @param ctx the parse tree
	 */
	void exitMODAL_ON(BismDslParser.MODAL_ONContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#COMMAND_PRINT}.
	 * @param ctx the parse tree
	 */
	void enterCOMMAND_PRINT(BismDslParser.COMMAND_PRINTContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#COMMAND_PRINT}.
	 * @param ctx the parse tree
	 */
	void exitCOMMAND_PRINT(BismDslParser.COMMAND_PRINTContext ctx);
	/**
	 * Enter a parse tree produced by {@link BismDslParser#selector}.
	 * @param ctx the parse tree
	 */
	void enterSelector(BismDslParser.SelectorContext ctx);
	/**
	 * Exit a parse tree produced by {@link BismDslParser#selector}.
	 * @param ctx the parse tree
	 */
	void exitSelector(BismDslParser.SelectorContext ctx);
}
