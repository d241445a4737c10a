// GraphVisualizer rewrites this file with the blocks and edges of one method
var nodes = [];
var edges = [];
