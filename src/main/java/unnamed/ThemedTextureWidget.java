/*
 * A button that keeps the setting it was built with and returns that same setting from create, so
 * it also serves as a ShapeFactory.
 */
package unnamed;

public class ThemedTextureWidget extends ButtonWidget implements ShapeFactory {

   private Container.Setting texture = null;

   public ThemedTextureWidget(int t_id, int t_x, int t_y, Container.Setting t_setting, String t_text) {
      super(t_id, t_x, t_y, t_setting, t_text);
      this.texture = t_setting;
   }

   @Override
   public Container.Setting create(Object[] arg) {
      return this.texture;
   }
}
