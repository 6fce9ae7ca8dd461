/*
 * Mutable label and tooltip strings. Setters read args[0] as a String, and getters ignore their
 * argument array.
 */
package unnamed;

public class LabeledText {

   private String label;
   private String tooltip;


   public LabeledText(String label, String tooltip) {
      this.label = label;
      this.tooltip = tooltip;
   }

   public void setLabel(Object[] args) {
      this.label = (String)args[0];
   }

   public String getLabel(Object[] args) {
      return this.label;
   }

   public void setTooltip(Object[] args) {
      this.tooltip = (String)args[0];
   }

   public String getTooltip(Object[] args) {
      return this.tooltip;
   }
}
