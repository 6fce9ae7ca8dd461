/*
 * Model whose constructor clears the inherited visible flag, hiding it.
 */
package unnamed;

public class EmptyModel extends BaseModel {
   public EmptyModel() {
      this.visible = false;
   }
}
