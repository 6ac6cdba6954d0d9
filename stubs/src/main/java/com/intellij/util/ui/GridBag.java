// Stand-in for the IDE host: a GridBagConstraints builder that fills rows left to right.
package com.intellij.util.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBag extends GridBagConstraints {
  private int defaultAnchor = CENTER;
  private int defaultFill = NONE;
  private double defaultWeightX;
  private int defaultPaddingX;
  private Insets defaultInsets = new Insets(0, 0, 0, 0);
  private double defaultWeightY;
  private final java.util.Map<Integer, Double> columnWeightX = new java.util.HashMap<>();

  public GridBag() {
    gridx = -1;
    gridy = -1;
  }

  public GridBag setDefaultAnchor(int anchor) { defaultAnchor = anchor; return this; }

  public GridBag setDefaultFill(int fill) { defaultFill = fill; return this; }

  public GridBag setDefaultWeightX(double weight) { defaultWeightX = weight; return this; }

  public GridBag setDefaultPaddingX(int padding) { defaultPaddingX = padding; return this; }

  public GridBag setDefaultInsets(Insets insets) { defaultInsets = insets; return this; }

  public GridBag nextLine() {
    gridy++;
    gridx = -1;
    // Here nextLine also moves to column 0, so nextLine().next() lands in column 1. In IntelliJ's
    // GridBag, nextLine leaves gridx at -1, so that chain lands in column 0.
    return next();
  }

  public GridBag next() {
    gridx++;
    gridwidth = 1;
    anchor = defaultAnchor;
    fill = defaultFill;
    weightx = columnWeightX.getOrDefault(gridx, defaultWeightX);
    weighty = defaultWeightY;
    ipadx = defaultPaddingX;
    insets = (Insets) defaultInsets.clone();
    return this;
  }

  public GridBag coverLine() { gridwidth = REMAINDER; return this; }

  public GridBag insetTop(int top) { insets.top = top; return this; }

  public GridBag insetBottom(int bottom) { insets.bottom = bottom; return this; }

  public GridBag weighty(double weight) { weighty = weight; return this; }

  public GridBag setDefaultWeightX(int column, double weight) { columnWeightX.put(column, weight); return this; }

  public GridBag setDefaultWeightY(double weight) { defaultWeightY = weight; return this; }

  public GridBag coverLine(int cells) { gridwidth = cells; return this; }

  public GridBag fillCellNone() { fill = NONE; return this; }

  public GridBag weightx(double weight) { weightx = weight; return this; }

  public GridBag insets(Insets insets) { this.insets = (Insets) insets.clone(); return this; }

  public GridBag insets(int top, int left, int bottom, int right) { return insets(new Insets(top, left, bottom, right)); }
}
