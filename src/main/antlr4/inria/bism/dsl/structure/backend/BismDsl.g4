grammar BismDsl;

// imports come first, then pointcuts, events and monitors: each part refers to the ones before it
file : importclass* pc* ev* monitor* EOF ;

importclass : 'import' classpath ';' ;

classpath : IDENTIFIER ('.' IDENTIFIER)* ;

monitor : 'monitor' IDENTIFIER '{' r_class ',' events '}' ;

r_class : 'class' ':' pcm_monitor ;

pcm_monitor : IDENTIFIER ('.' IDENTIFIER)* ;

events : 'events' ':' '[' event (',' event)* ']' ;

event : IDENTIFIER 'to' monitor_method arg_ev? ;

monitor_method : command | IDENTIFIER ;

pc : 'pointcut' IDENTIFIER modal pc_type guard? orstatement* ;

orstatement : '||' modal pc_type guard? ;

pc_type : selector '(' return_type pcm ('(' arguments? ')')? ')' ;

return_type : (classpath ('[' ']')*)? ;

pcm : IDENTIFIER ('.' IDENTIFIER)* ;

arguments : (classpath ('[' ']')* | '..') (',' (classpath ('[' ']')* | '..'))* ;

guard : 'with' '(' condition ')' ;

condition : conjunction ('||' conjunction)* ;

conjunction : equality ('&&' equality)* ;

equality : operand '=' operand ;

operand : identifier | stringExpr | numberExpr | booleanExpr ;

booleanExpr : 'true' | 'false' ;

numberExpr : NUMBER ;

stringExpr : STRING ;

identifier : IDENTIFIER ('.' IDENTIFIER)* ;

ev : 'event' IDENTIFIER '(' context_argument ')' 'on' IDENTIFIER ('to' pcm_ev arg_ev)? ;

arg_ev : '(' (classpath (',' classpath)*)? ')' ;

pcm_ev : command | IDENTIFIER ('.' IDENTIFIER)* ;

context_argument : ((list | contextIdentifier) (',' (list | contextIdentifier))*)? ;

list : '[' contextIdentifier (',' contextIdentifier)* ']' ;

contextIdentifier : identifier | stringExpr | numberExpr | booleanExpr ;

modal
    : 'before' # MODAL_BEFORE
    | 'after'  # MODAL_AFTER
    | 'on'     # MODAL_ON
    ;

command : 'print' # COMMAND_PRINT ;

selector
    : 'MethodCall' | 'MethodEnter' | 'MethodExit' | 'Instruction'
    | 'BasicBlockEnter' | 'BasicBlockExit' | 'TrueBranchEnter' | 'FalseBranchEnter'
    | 'SetField' | 'GetField'
    ;

NUMBER : '-'? [0-9]+ ('.' [0-9]+)? ;
STRING : '"' (~["\\\r\n] | '\\' .)* '"' ;
// '*' stands for any name part in patterns; <init> and <clinit> are method names too
IDENTIFIER : [a-zA-Z_$*<] [a-zA-Z0-9_$*<>]* ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
WS : [ \t\r\n]+ -> skip ;
// any other character reaches the parser, which reports it as a syntax error
ERROR_CHAR : . ;
