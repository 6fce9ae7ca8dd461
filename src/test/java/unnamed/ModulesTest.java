package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.Display;

import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

/** The client's modules in a world: each one turned on acts on the events that play posts; their state outlasts a restart. */
class ModulesTest {
	private static GameContext game;
	private static File dir;
	private static final ComponentRegistry2 registry = ServiceLocator.getInstance().getModuleManager();

	@BeforeAll
	static void enterWorld() throws Exception {
		dir = Files.createTempDirectory("game").toFile();
		game = new GameContext(dir, "Tester", 854, 480);
		game.init();
		game.launchWorld("modules", "modules", new GameModes(5L, GameModes.GameMode.SURVIVAL, false, false, BiomeType.VALUES[0]));
		for (int tick = 0; tick < 2000 && game.player == null; tick++) {
			game.runTick();
		}
		for (int tick = 0; tick < 60; tick++) {
			game.runTick();
		}
	}

	@AfterAll
	static void closeWindow() {
		game.leaveWorld();
		Display.destroy();
	}

	private static <T extends Module> T module(Class<T> type) {
		return type.cast(registry.getComponent(new Object[]{type}));
	}

	/** The x/z distance the player covers in ticks walking forward. */
	private static double walk(int ticks) {
		double x = game.player.posX, z = game.player.posZ;
		game.player.movementInput = new MovementInput() {
			@Override
			public void updateInput(Object[] args) {
				this.moveForward = 1.0F;
			}
		};
		for (int tick = 0; tick < ticks; tick++) {
			game.runTick();
		}
		game.player.movementInput = new MovementInput();
		return Math.hypot(game.player.posX - x, game.player.posZ - z);
	}

	@Test
	void theRegistryHoldsEveryModuleOfTheFiles() {
		for (Class<?> type : List.of(AntiVoidModule.class, AutoToolModule.class, CriticalsModule.class, FastPlaceModule.class, SpeedModule.class,
				TimeChangerModule.class, GlintModule.class)) {
			assertNotNull(registry.getComponent(new Object[]{type}), type.getName());
		}
		assertTrue(registry.findByType(new Object[]{Category.RENDER}).contains(module(TimeChangerModule.class)));
		assertEquals(module(SpeedModule.class), registry.findByName(new Object[]{"speed"}));
	}

	@Test
	void eachModuleTurnedOnActsOnTheEventsThePlayPosts() {
		// time changer: the world's time and the time the sky is drawn at become its setting; off, they are left alone
		TimeChangerModule time = module(TimeChangerModule.class);
		time.setEnabled(true);
		game.runTick();
		long value = (Long) time.getSettings().get(0).getValue();
		assertEquals(value, game.world.getWorldTime());
		TimeEvent drawn = new TimeEvent(5L);
		drawn.render();
		assertEquals(value, drawn.getTime());
		time.setEnabled(false);
		drawn = new TimeEvent(5L);
		drawn.render();
		assertEquals(5L, drawn.getTime());

		// fast place: the delay before the held use key places again becomes its setting
		game.runTick();
		Client.RightClickDelay = 4;
		game.runTick();
		assertEquals(3, Client.RightClickDelay);
		module(FastPlaceModule.class).setEnabled(true);
		game.runTick();
		assertEquals(0, Client.RightClickDelay);
		module(FastPlaceModule.class).setEnabled(false);

		// speed: walking covers more ground (on a stone floor high in the air, facing along it)
		int x0 = (int) Math.floor(game.player.posX), z0 = (int) Math.floor(game.player.posZ);
		for (int x = x0 - 2; x <= x0 + 2; x++) {
			for (int z = z0 - 2; z <= z0 + 90; z++) {
				game.serverWorld.setBlockState(new GridPos(x, 199, z), Blocks.STONE.getDefaultState());
				game.world.setBlockState(new GridPos(x, 199, z), Blocks.STONE.getDefaultState());
			}
		}
		game.player.teleportTo(x0 + 0.5D, 200.0D, z0 + 0.5D);
		game.player.yaw = 0.0F;
		for (int tick = 0; tick < 20; tick++) {
			game.runTick();
		}
		double plain = walk(30);
		module(SpeedModule.class).setEnabled(true);
		module(SpeedModule.class).getSettings().get(0).setValue(new Object[]{SpeedMode.VERUS});
		double fast = walk(30);
		module(SpeedModule.class).getSettings().get(0).setValue(new Object[]{SpeedMode.VANILLA});
		module(SpeedModule.class).setEnabled(false);
		assertTrue(fast > plain, plain + " -> " + fast);

		// criticals: with a target the movement packet says the player is off the ground; auto tool, on beside it,
		// passes over a hit that holds no block
		boolean[] onGround = {true};
		Object watcher = new Object() {
			@EventHandler
			private final Listener<UpdateEvent> sent = event -> {
				if (event.getPacket() instanceof MovementUpdate) {
					onGround[0] = ((MovementUpdate) event.getPacket()).isOnGround(new Object[0]);
				}
			};
		};
		ServiceLocator.getInstance().getEventBus().register(watcher);
		for (int tick = 0; tick < 20 && !game.player.onGround; tick++) {
			game.runTick();
		}
		module(CriticalsModule.class).setEnabled(true);
		module(AutoToolModule.class).setEnabled(true);
		game.hitResult = new HitResult(new Entity5());
		game.settings.keyBindAttack.active = true;
		game.runTick();
		game.settings.keyBindAttack.active = false;
		game.hitResult = null;
		module(AutoToolModule.class).setEnabled(false);
		module(CriticalsModule.class).setEnabled(false);
		ServiceLocator.getInstance().getEventBus().unregister(watcher);
		assertFalse(onGround[0]);

		// glint: its colour while on, the default colour while off
		GlintModule glint = module(GlintModule.class);
		int off = glint.getColor(new Object[0]);
		glint.setEnabled(true);
		assertEquals(Color.WHITE.getRGB(), glint.getColor(new Object[0]));
		glint.setEnabled(false);
		assertEquals(off, glint.getColor(new Object[0]));

		// anti-void: a fall with nothing below is caught and the player is put back where he last stood safely
		module(AntiVoidModule.class).setEnabled(true);
		for (int tick = 0; tick < 10; tick++) {
			game.runTick();
		}
		double safeY = game.player.posY;
		game.player.teleportTo(game.player.posX + 4000.0D, game.player.posY, game.player.posZ);
		for (int tick = 0; tick < 100 && Math.abs(game.player.posX) > 1000.0D; tick++) {
			game.runTick();
		}
		module(AntiVoidModule.class).setEnabled(false);
		assertTrue(Math.abs(game.player.posX) < 1000.0D && game.player.posY > safeY - 2.0D, game.player.posX + " " + game.player.posY);
	}

	@Test
	void aChangedSettingAndAnEnabledModuleAreReadBackAfterARestart() {
		File file = new File(dir, "modules.txt");
		ServiceLocator.getInstance().loadModules(new Object[]{file});
		FastPlaceModule fastPlace = module(FastPlaceModule.class);
		fastPlace.getSettings().get(0).setValue(new Object[]{7});
		fastPlace.toggle();
		fastPlace.setEnabled(false);
		registry.instantiateAll(new Object[0]);
		assertEquals(0, module(FastPlaceModule.class).getSettings().get(0).getValue());
		ServiceLocator.getInstance().loadModules(new Object[]{file});
		assertEquals(7, module(FastPlaceModule.class).getSettings().get(0).getValue());
		assertTrue(module(FastPlaceModule.class).isEnabled());
		module(FastPlaceModule.class).setEnabled(false);
	}

	@Test
	void theListsPanelTogglesItsModuleAndItsSliderDragsANumberToItsTop() {
		ScrollableEntryList list = new ScrollableEntryList(new Bounds2(0, 0, 200, 200), Category.PLAYER);
		list.render(0, 0, 0.0F);
		SidebarPanel panel = list.getEntries().stream().filter(p -> p.getModule() instanceof FastPlaceModule).findFirst().get();
		Module fastPlace = panel.getModule();
		list.mouseDown(panel.getOriginX() + 3, panel.getOriginY() + 4, 0);
		assertTrue(fastPlace.isEnabled());
		fastPlace.toggle();
		ValueSlider slider = (ValueSlider) panel.getChildren().get(0);
		list.mouseDown((int) slider.getScale(new Object[0]) + 3, (int) (slider.getHeight(new Object[0]) + slider.getPriority(new Object[0]) - 4), 0);
		list.render(199, 0, 0.0F);
		assertEquals(((RangedNumberSetting<?>) fastPlace.getSettings().get(0)).getMax(new Object[0]), fastPlace.getSettings().get(0).getValue());
		list.mouseUp(0, 0, 0);
		fastPlace.getSettings().get(0).setValue(new Object[]{0});
	}

	@Test
	void theSlidersFontTakesATextEndingInAFormatSign() {
		TextureFontRenderer font = TextureFontRenderer.ENTRY_12;
		assertTrue(font.getStringWidth(new Object[]{"on\u00a7"}) >= font.getStringWidth(new Object[]{"on"}));
		assertTrue(font.getFontHeight(new Object[]{"on\u00a7"}) > 0.0F);
		font.drawString(new Object[]{"on\u00a7", 2.0D, 2.0D, -1});
	}

	@Test
	void aRightClickInThePanelShowsTheModulesSettingsWhoseToggleAndSliderSetThem() throws Exception {
		ChamsModule chams = module(ChamsModule.class);
		WidgetClickHandler screen = new WidgetClickHandler();
		screen.setWorldAndResolution(game, 427, 240);
		Button button = screen.buttons.stream().filter(b -> b.displayString.startsWith(chams.getName())).findFirst().get();
		screen.mouseClicked(new Object[]{button.x + 1, button.y + 1, 1});
		assertEquals(chams, screen.settings.getModule());
		assertNotNull(screen.list);
		Element<?> lit = chams.getSettings().get(3), alpha = chams.getSettings().get(2);
		assertEquals(Boolean.TRUE, lit.getValue());
		screen.mouseClicked(new Object[]{112, 144, 0});
		assertEquals(Boolean.FALSE, lit.getValue());
		screen.mouseClicked(new Object[]{50, 158, 0});
		screen.settings.draw(75, 158, 0.0F);
		int value = (Integer) alpha.getValue();
		assertTrue(value > 30 && value < 255, "" + value);
		for (Element<?> setting : chams.getSettings()) {
			((Element<Object>) setting).setValue(new Object[]{setting.getDefaultValue()});
		}
		ServiceLocator.getInstance().saveModules();
	}
}
