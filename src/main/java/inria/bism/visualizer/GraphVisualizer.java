/*
 * Turns one method's control-flow graph into data for an HTML page. It copies a template page and
 * script into a per-method folder, then rewrites the script as JavaScript statements that push one
 * node per basic block and one edge per graph edge. Node labels hold the block's bytecode, printed
 * one instruction at a time through a shared ASM text printer. When a colour map is given, each
 * instruction is prefixed with an HTML tag chosen by its InstructionType.
 */
package inria.bism.visualizer;

import inria.bism.cfg.Block;
import inria.bism.cfg.Cfg;
import inria.bism.cfg.Edge;
import inria.bism.cfg.Ins;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Iterator;

import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LineNumberNode;
import org.objectweb.asm.util.Printer;
import org.objectweb.asm.util.Textifier;
import org.objectweb.asm.util.TraceMethodVisitor;

public final class GraphVisualizer {

  /**
   * Both folders are relative, so they resolve against the working directory; the template folder
   * must already hold graph.html and data.js.
   */
  public String PATH = "html/graphs/";
  public String TEMPLATE = "html/template/";

  /**
   * The printer collects text as instructions are visited through methodPrinter; the two are
   * created together and reused for every block this instance prints.
   */
  private final Printer printer;
  private final TraceMethodVisitor methodPrinter;
  /**
   * Stays empty when the no-argument constructor is used, which turns off highlighting in
   * printInstructions.
   */
  private HashMap<AbstractInsnNode, InstructionType> instrumentedInstructionColor = new HashMap<>();

  public GraphVisualizer() {
    printer = new Textifier();
    methodPrinter = new TraceMethodVisitor(printer);
  }

  public GraphVisualizer(HashMap<AbstractInsnNode, InstructionType> instrumentedInstructionColor) {
    printer = new Textifier();
    methodPrinter = new TraceMethodVisitor(printer);
    this.instrumentedInstructionColor = instrumentedInstructionColor;
  }

  private String createDirectoryAndCopyFiles(String className, String methodName, String desc) throws IOException {
    Path sourceH = Paths.get(TEMPLATE + "graph.html");
    Path sourceD = Paths.get(TEMPLATE + "data.js");
    // For example, class a/B, method run and descriptor ()V give html/graphs/a/B/run/()V/, so
    // slashes in the class name or descriptor become nested folders.
    String newPath = PATH + className + "/" + methodName + "/" + desc + "/";
    Path targetH = Paths.get(newPath + "graph.html");
    Path targetD = Paths.get(newPath + "data.js");
    Files.createDirectories(targetH.getParent());
    Files.createDirectories(targetD.getParent());
    Files.copy(sourceH, targetH, StandardCopyOption.REPLACE_EXISTING);
    Files.copy(sourceD, targetD, StandardCopyOption.REPLACE_EXISTING);
    return newPath;
  }

  public void generateCFGHtml(String className, String methodName, String desc, Cfg cfg) throws IOException {

    /* Rendering of nodes */
    String newPath = createDirectoryAndCopyFiles(className, methodName, desc);
    File file = new File(newPath + "data.js");
    String path = file.getAbsolutePath();
    // The copied template data.js is deleted because the writer below opens in append mode;
    // without this the generated statements would follow the template's contents.
    file.delete();
    BufferedWriter dataFile = new BufferedWriter(new FileWriter(path, true));
    dataFile.write("var nodes = [];\n");
    dataFile.write("var edges = [];\n");
    // Marks the first block that survives the single-instruction filter; only that block gets the
    // "Start node" tooltip.
    boolean start = true;

    Block block;
    // Render the blocks, skipping blocks with a single instruction
    for (Iterator<Block> basicBlockIterator = cfg.createBasicBlocksIterator(); basicBlockIterator.hasNext();  ) {
      block = basicBlockIterator.next();
      if (block.getSize() == 1) {
        continue;
      }

      // The label sits inside a double-quoted JavaScript string, so newlines become a literal
      // backslash-n and double quotes become single quotes; the other replacements shorten type
      // names by dropping those package prefixes.
      String blockInstructions = printInstructions(block).replace("\n", "\\n").replace("\"", "'")
              .replace("inria/bism/examples/", "").replace("java/io/", "").replace("inria/bism/monitors/", "")
              .replace("IfElse.", "");

      // Render the first block
      if (start) {
        dataFile.write("nodes.push({  color: { background: \"white\", border: \"black\" },    margin: { top: -1, right: 5, bottom: 15, left: 5 } ,  font: { multi: \"html\", size :14 , \n\t \t\tital: {\n              color: \"#FF3300\", mod:\"normal\",face: \"monospace\"\n            }, \n            boldital:{ color: \"#00aa00\", mod:\"normal\", face: \"monospace\"} ,\n               bold:{ color: \"#0000ff\", mod:\"bold\",size :14, face: \"monospace\"} \n        }, id: " + block.getId() + ", label: \" B" + block.getStringId() + " \\n " + blockInstructions + "\", title: \"Start node\" });\n");
        start = false;
        continue;
      }
      dataFile.write("nodes.push({color: { background: \"white\", border: \"black\" },     margin: { top: -1, right: 5, bottom: 15, left: 5 }, font: { multi: \"html\", size :14 , \n\t \t\tital: {\n              color: \"#FF3300\", mod:\"normal\",face: \"monospace\"\n            }, \n            boldital:{ color: \"#00aa00\", mod:\"normal\", face: \"monospace\"} ,\n               bold:{ color: \"#0000ff\", mod:\"bold\",size :14, face: \"monospace\"} \n        }, id: " + block.getId() + ", label: \"B" + block.getStringId() + " \\n" + blockInstructions + "\"  });\n");

    }

    Edge edge;

    // Render the CFG edges
    for (Iterator<Edge> edgeIterator = cfg.createEdgeIterator();edgeIterator.hasNext();) {
      edge = edgeIterator.next();

      // Each edge joins two block ids and is labelled with the edge's type description.
      dataFile.write("edges.push({   font: { align: \"horizontal\" },  from: " + edge.getFrom().getId() + ", to: " + edge.getTo().getId() + ", label: \"" + edge.getTypeDesc() + "\" });\n");
    }
    dataFile.close();
  }

  /**
   * Builds one block's label: line-number entries are skipped, and each remaining instruction's
   * Textifier output, with runs of three spaces removed, is appended after a highlight tag.
   */
  private String printInstructions(Block b) {

    Ins i;
    StringBuilder sb = new StringBuilder();

    // Render the instructions in each block
    for (Iterator<Ins> instructionsIterator = b.createInstructionsIterator();    instructionsIterator.hasNext();  ) {
      i = instructionsIterator.next();
      if (i.node instanceof LineNumberNode) {
        continue;
      }
      i.node.accept(methodPrinter);
      StringWriter sw = new StringWriter();
      printer.print(new PrintWriter(sw));
      // The printer accumulates text, so it must be cleared here; otherwise each instruction's
      // output would repeat all the earlier ones.
      printer.getText().clear();

      // Highlight instructions according to their instruction type
      if (!instrumentedInstructionColor.isEmpty()) {
        // New gets bold italic, Instrumented bold and Hidden italic, while Original and
        // Interference fall through to plain code.
        switch (instrumentedInstructionColor.get(i.node)) {
          case New:
            sb.append("<b><i>").append(sw.toString().replace("   ", ""));
            continue;
          case Instrumented:
            sb.append("<b>").append(sw.toString().replace("   ", ""));
            continue;
          case Hidden:

            sb.append("<i>").append(sw.toString().replace("   ", ""));
            continue;
          default:
            sb.append("<code>").append(sw.toString().replace("   ", ""));
        }
      } else {
        sb.append("<code>").append(sw.toString().replace("   ", ""));
      }
    }
    return sb.toString();
  }
}
