/*
 * Holds a PhotoAttacher together with two mutable integer edge values for it.
 */
package app.gif2;

public final class AttacherState {
  public int horizontalEdge;
  public int verticalEdge;
  public final PhotoAttacher attacher;

  public AttacherState(PhotoAttacher attacher) {
    this.attacher = attacher;
  }
}
