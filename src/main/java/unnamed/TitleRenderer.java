/*
 * Draws a loading screen with a title, a status line and an optional progress bar, either into an
 * offscreen buffer that is then drawn to the screen or straight to the display. onOpen and onClose
 * set the title and whether it counts as visible. onUpdate sets the status line and forces an
 * immediate redraw, while onTick redraws at most once per update interval. renderTitle, onUpdate
 * and onTick each return quietly when the game is not running and the title is visible, and throw
 * GameHaltedError when it is not.
 */
package unnamed;

public class TitleRenderer implements EventListener, Handler
{
  /**
   * Minimum gap between redraws in onTick, in the units of GameContext.getSystemTime; it is
   * assigned in the static block at the end of the class.
   */
  private static final long         updateInterval;
  private long                      lastUpdate     = GameContext.getSystemTime( new Object[]{} );
  private ScaleCalculator           viewport;
  private GameContext               game;
  private RenderBufferHandle        texture;
  private String                    title          = "";
  private String                    subtitle       = "";
  private boolean                   titleVisible;

  public TitleRenderer( GameContext mc)
  {
    this.game = mc;
    this.viewport = new ScaleCalculator( mc );
    // The offscreen buffer starts at display size; onTick replaces it through
    // ClStateUtil.updateDefault before each redraw.
    this.texture = new RenderBufferHandle( mc.displayWidth, mc.displayHeight, false );
    this.texture.setFilter( new Object[]{9728} );
  }

  @Override
  public void onClose(Object[] τp)
  {
    String text = (String) τp[0];
    this.titleVisible = false;
    this.renderTitle( new Object[]{text} );
  }

  @Override
  public void onOpen(Object[] τp)
  {
    String text = (String) τp[0];
    this.titleVisible = true;
    this.renderTitle( new Object[]{text} );
  }

  private void renderTitle(Object[] τp)
  {
    String text = (String) τp[0];
    int flowFlag = GameContext.getFlowFlag();

    // The title is stored before the running check, so it is kept even when nothing is drawn.
    this.title = text;
    if( !game.running ){
      if( ! titleVisible ) throw new GameHaltedError();
      return;
    }
    GlStateManager.clear( new Object[]{  256} );
    GlStateManager.matrixMode( new Object[]{5889} );
    GlStateManager.loadIdentity( new Object[]{} );

    // the scaled projection is still applied when the flow flag is set
    boolean projected = false;
    // With the offscreen buffer allowed, the projection spans the viewport size times its scale;
    // otherwise a fresh scale calculator supplies the scaled width and height.
    if( GlCapabilities.isFramebufferAllowed( new Object[]{} ) ){
      int scale = this.viewport.getScale( new Object[]{} );
      double width = this.viewport.getWidth( new Object[]{} ) * scale;
      double height = this.viewport.getHeight( new Object[]{} ) * scale;
      GlStateManager.ortho( new Object[]{0.0D, width, height, 0.0D, 100.0D, 300.0D} );
      projected = flowFlag == 0;
    }
    if( !projected ){
      ScaleCalculator calc = new ScaleCalculator( this.game );
      double width = calc.getScaledWidth( new Object[]{} );
      double height = calc.getScaledHeight( new Object[]{} );
      GlStateManager.ortho( new Object[]{0.0D, width, height, 0.0D, 100.0D, 300.0D} );
    }

    // The model view is reset and moved 200 units back, between the projection's near and far
    // planes of 100 and 300.
    GlStateManager.matrixMode( new Object[]{5888} );
    GlStateManager.loadIdentity( new Object[]{} );
    GlStateManager.translate( new Object[]{0.0F, 0.0F, -200.0F} );
  }

  @Override
  public void onUpdate(Object[] τp)
  {
    String text = (String) τp[0];
    if( !game.running ){
      if( ! titleVisible ) throw new GameHaltedError();
      return;
    }
    // Zeroing the last update time before the tick lets the throttle pass, and zeroing it again
    // afterwards lets the next tick redraw at once too; the -1 hides the progress bar.
    this.lastUpdate = 0L;
    this.subtitle = text;
    this.onTick( new Object[]{-1} );
    this.lastUpdate = 0L;
  }

  @Override
  public void onTick(Object[] τp)
  {
    int progress = (int) τp[0];
    int flowFlag = GameContext.getFlowFlag();

    if( !game.running ){
      if( ! titleVisible ) throw new GameHaltedError();
      return;
    }
    long now = GameContext.getSystemTime( new Object[]{} );
    if( now - this.lastUpdate < updateInterval ) return;

    this.lastUpdate = now;
    this.texture = ClStateUtil.updateDefault( new Object[]{this.texture} );
    ScaleCalculator calc = new ScaleCalculator( this.game );
    int scale = calc.getScale( new Object[]{} );
    int width = calc.getWidth( new Object[]{} );
    int height = calc.getHeight( new Object[]{} );

    // the depth buffer is still cleared when the flow flag is set
    boolean cleared = false;
    if( GlCapabilities.isFramebufferAllowed( new Object[]{} ) ){
      this.texture.clearBuffer( new Object[]{} );
      cleared = flowFlag == 0;
    }
    if( !cleared ){
      GlStateManager.clear( new Object[]{  256} );
    }

    this.texture.bind( new Object[]{false} );
    GlStateManager.matrixMode( new Object[]{5889} );
    GlStateManager.loadIdentity( new Object[]{} );
    double scaledWidth = calc.getScaledWidth( new Object[]{} );
    double scaledHeight = calc.getScaledHeight( new Object[]{} );
    GlStateManager.ortho( new Object[]{0.0D, scaledWidth, scaledHeight, 0.0D, 100.0D, 300.0D} );
    GlStateManager.matrixMode( new Object[]{5888} );
    GlStateManager.loadIdentity( new Object[]{} );
    GlStateManager.translate( new Object[]{0.0F, 0.0F, -200.0F} );

    // Without the offscreen buffer, the screen itself is cleared once the projection is set.
    if( !GlCapabilities.isFramebufferAllowed( new Object[]{} ) ){
      GlStateManager.clear( new Object[]{16640} );
    }

    RenderState renderState = RenderState.getInstance( new Object[]{} );
    BufferBuilder builder = renderState.getStack( new Object[]{} );
    TextureManager textureManager = this.game.getTextureManager( new Object[]{} );
    ResourceLocation clientFlags = ClientFlags.backgroundTexture;
    textureManager.bindTexture( new Object[]{clientFlags} );
    // The background texture repeats every 32 units because its coordinates are the size divided
    // by 32, so a width of 320 gives 10 repeats. The corners run bottom left, bottom right, top
    // right, top left, all tinted gray 64.
    float tileSize = 32.0F;
    BlendMode RELATIVE = RenderConstants.POSITION_TEX_COLOR;
    Object[] arg = new Object[]{7, RELATIVE};
    builder.begin( arg );
    BufferBuilder vertex = builder.pos( new Object[]{0.0D, (double) height, 0.0D} );
    BufferBuilder corner1 = vertex.tex( new Object[]{0.0D, (double) ( height / tileSize )} );
    corner1.colorInt( new Object[]{64, 64, 64, 255} ).endVertex( new Object[]{} );
    vertex = builder.pos( new Object[]{(double) width, (double) height, 0.0D} );

    BufferBuilder corner2 = vertex.tex( new Object[]{(double) ( width / tileSize ), (double) ( height / tileSize )} );
    corner2.colorInt( new Object[]{64, 64, 64, 255} ).endVertex( new Object[]{} );
    vertex = builder.pos( new Object[]{(double) width, 0.0D, 0.0D} );

    BufferBuilder corner3 = vertex.tex( new Object[]{(double) ( width / tileSize ), 0.0D} );
    corner3.colorInt( new Object[]{64, 64, 64, 255} ).endVertex( new Object[]{} );
    vertex = builder.pos( new Object[]{0.0D, 0.0D, 0.0D} );

    BufferBuilder corner4 = vertex.tex( new Object[]{0.0D, 0.0D} );
    corner4.colorInt( new Object[]{64, 64, 64, 255} ).endVertex( new Object[]{} );
    renderState.flush( new Object[]{} );
    // Any negative progress, such as the -1 from onUpdate, hides the bar.
    boolean showProgress = progress >= 0;

    if( showProgress ){
      int barWidth = 100;
      int barHeight = 2;
      // The bar is 100 wide and 2 tall, centered horizontally and 16 below the middle, so a width
      // of 320 starts it at 110. The filled part reaches progress units from the left, which gives
      // one unit per percent.
      int barLeft = width / 2 - barWidth / 2;
      int barTop = height / 2 + 16;
      GlStateManager.disableTexture2D( new Object[]{} );
      BlendMode RELATIVE_A = RenderConstants.POSITION_COLOR;

      builder.begin( new Object[]{7, RELATIVE_A} );

      int alpha = 255;
      int gray = 128;
      // bar background
      builder.pos( new Object[]{(double) barLeft, (double) barTop, 0.0D} )
          .colorInt( new Object[]{gray, gray, gray, alpha} ).endVertex( new Object[]{} );
      builder.pos( new Object[]{(double) barLeft, (double) ( barTop + barHeight ), 0.0D} )
          .colorInt( new Object[]{gray, gray, gray, alpha} ).endVertex( new Object[]{} );
      builder.pos( new Object[]{(double) ( barLeft + barWidth ), (double) ( barTop + barHeight ), 0.0D} )
          .colorInt( new Object[]{gray, gray, gray, alpha} ).endVertex( new Object[]{} );
      builder.pos( new Object[]{(double) ( barLeft + barWidth ), (double) barTop, 0.0D} )
          .colorInt( new Object[]{gray, gray, gray, alpha} ).endVertex( new Object[]{} );

      // filled part
      builder.pos( new Object[]{(double) barLeft, (double) barTop, 0.0D} )
          .colorInt( new Object[]{gray, 255, gray, alpha} ).endVertex( new Object[]{} );
      builder.pos( new Object[]{(double) barLeft, (double) ( barTop + barHeight ), 0.0D} )
          .colorInt( new Object[]{gray, 255, gray, alpha} ).endVertex( new Object[]{} );
      builder.pos( new Object[]{(double) ( barLeft + progress ), (double) ( barTop + barHeight ), 0.0D} )
          .colorInt( new Object[]{gray, 255, gray, alpha} ).endVertex( new Object[]{} );
      builder.pos( new Object[]{(double) ( barLeft + progress ), (double) barTop, 0.0D} )
          .colorInt( new Object[]{gray, 255, gray, alpha} ).endVertex( new Object[]{} );
      renderState.flush( new Object[]{} );
      GlStateManager.enableTexture2D( new Object[]{} );
    }

    GlStateManager.enableBlend( new Object[]{} );
    GlStateManager.blendFuncSeparate( new Object[]{770, 771, 1, 0} );

    FontRenderer font = this.game.fontRenderer;
    String line = this.title;
    float textX = ( width - this.game.fontRenderer.getStringWidth( new Object[]{this.title} ) ) / 2;
    float textY = height / 2 - 4 - 16;
    // The text colors come from decodeValue with fixed arguments.
    int i = this.decodeValue( 30325, 2256866987166274831L );
    font.drawStringWithShadow( new Object[]{line, textX, textY, i} );

    font = this.game.fontRenderer;
    line = this.subtitle;
    textX = ( width - this.game.fontRenderer.getStringWidth( new Object[]{this.subtitle} ) ) / 2;
    textY = height / 2 - 4 + 8;
    i = this.decodeValue( 9833, 4597185136771876114L );
    font.drawStringWithShadow( new Object[]{line, textX, textY, i} );

    this.texture.unbind( new Object[]{} );

    // The offscreen buffer is drawn at full pixel size, the scaled size times the scale factor.
    if( GlCapabilities.isFramebufferAllowed( new Object[]{} ) ){
      this.texture.render( new Object[]{width * scale, height * scale} );
    }

    this.game.updateDisplay( new Object[]{} );

    try{
      Thread.yield();
    }catch( Exception ignored ){ }
  }

  @Override
  public void onReset(Object[] τp)
  {}

  // as a save's progress listener (Handler): the title, the status line and the bar
  @Override
  public void showTitle(String title)
  {
    this.onOpen( new Object[]{title} );
  }

  @Override
  public void showStatus(String status)
  {
    this.onUpdate( new Object[]{status} );
  }

  @Override
  public void setProgress(int percent)
  {
    // The percentage becomes the bar length, and unlike showStatus this redraw is still throttled.
    this.onTick( new Object[]{percent} );
  }
	// region obfuscation related code
	private static final long[] keys;
	/**
	 * keys holds longs read from the data string, and cache holds each value once decodeValue has
	 * computed it.
	 */
	private static final Integer[] cache;
	static {
		// Both ways out of the loop assign keys, cache and updateInterval, since Java requires
		// static finals to be definitely assigned; any throwable is rethrown unchanged through
		// sneakyThrow.
		try {
			long mask = 6018672423825448836L;
			long[] decoded = new long[2];
			int count = 0;
			String data = "";
			int length = "".length();
			int end = 0;
			while (true) {
				int start = end;
				if (start >= length) { // the data ends here: the keys stay empty
					keys = decoded;
					cache = new Integer[2];
					updateInterval = 0x6106937e42de4cf8L ^ 0x6106937e42de4c9cL;
					break;
				}
				// The data is read eight characters at a time; their bytes are packed big-endian
				// into one long and XORed with the mask.
				end += 8;
				byte[] bytes = data.substring(start, end).getBytes("");
				decoded[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
						| (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
						| (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ mask;
				if (end >= length) {
					keys = decoded;
					cache = new Integer[2];
					updateInterval = 0x6106937e42de4cf8L ^ 0x6106937e42de4c9cL;
					break;
				}
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

	private static int decodeValue(final int key, final long state) {
		// The index mixes the key, the low 15 bits of state and a constant. The value for that
		// index is keys[index] XOR state, cut to an int and cached for later calls.
		final int index = key ^ ((int)(state & 32767L)) ^ 25466;
		if (cache[index] == null) {
			cache[index] = (int)(keys[index] ^ state);
		}
		return cache[index];
	}
	// endregion
}
