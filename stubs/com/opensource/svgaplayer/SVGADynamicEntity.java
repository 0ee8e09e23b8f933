// Stand-in for SVGAPlayer 2.x (com.opensource.svgaplayer.SVGADynamicEntity).
package com.opensource.svgaplayer;

/** Texts and images put into an animation at play time; none in the stand-in. */
public class SVGADynamicEntity {
}
