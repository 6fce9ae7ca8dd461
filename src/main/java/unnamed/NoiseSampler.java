/*
 * Declares four Object[]-argument operations on noise samplers, extending Context2.
 */
package unnamed;

public interface NoiseSampler extends Context2 {
   public void sample(Object[] args);

   public void fill(Object[] args);

   public void configure(Object[] args);

   public void reset(Object[] args);

}
