// Stand-in for SVGAPlayer 2.x (com.opensource.svgaplayer.SVGAVideoEntity): an animation with no
// frames, as the stand-in parser reads none.
package com.opensource.svgaplayer;

/** A decoded SVGA animation; the stand-in's have no frames. */
public class SVGAVideoEntity {
}
