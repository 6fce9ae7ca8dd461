package unnamed;

public class Averager {
   public static int average(final Object[] params) {
      final int[] values = (int[])params[0];
      final int[] flowKeys = FlowGuard.keys();
      if (values.length <= 0) {
         return 0;
      } else {
         int sum = 0;

         for(int index = 0; index < values.length; ++index) {
            sum += values[index];
            // Without the guard array only the count of summed values is returned.
            if (flowKeys == null) {
               return index + 1;
            }
         }

         return sum / values.length;
      }
   }
}
