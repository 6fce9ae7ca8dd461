package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The packs in the packs folder give their files through the resource manager, the one selected last first. */
class ResourcePackTest {
	private static final ResourceLocation NOTE = new ResourceLocation("notes/a.txt");

	private static String read(ResourceManager manager, ResourceLocation location) throws Exception {
		// getResource throws FileNotFoundException when no selected pack has the file.
		return IOUtils.toString(manager.getResource(location).getInputStream(), StandardCharsets.UTF_8);
	}

	@Test
	void folderAndZipPacksGiveTheirFiles(@TempDir Path dir) throws Exception {
		Path folder = dir.resolve("folder");
		// A pack's files sit under content/game/, so the location "notes/a.txt" names
		// content/game/notes/a.txt.
		Files.createDirectories(folder.resolve("content/game/notes"));
		Files.write(folder.resolve("content/game/notes/a.txt"), "from folder".getBytes(StandardCharsets.UTF_8));
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(dir.resolve("zipped.zip").toFile()))) {
			zip.putNextEntry(new ZipEntry("content/game/notes/a.txt"));
			zip.write("from zip".getBytes(StandardCharsets.UTF_8));
		}
		ResourceManager manager = new ResourceManager(dir.toFile());
		// With no pack selected, nothing is found.
		assertThrows(FileNotFoundException.class, () -> manager.getResource(NOTE));

		// The pack listed last is asked first.
		manager.selectPacks(Arrays.asList("zipped.zip", "folder"));
		assertEquals("from folder", read(manager, NOTE));
		manager.selectPacks(Arrays.asList("folder", "zipped.zip"));
		assertEquals("from zip", read(manager, NOTE));
	}

	@Test
	void animationMetadataIsReadIntoFrames(@TempDir Path dir) throws Exception {
		Path textures = dir.resolve("pack/content/game/textures");
		Files.createDirectories(textures);
		Files.write(textures.resolve("a.png"), new byte[]{1});
		// The metadata sits in a file beside the texture, named with META_SUFFIX. A bare 2 in the
		// sequence takes the default 3 ticks; the object gives frame 0 with 7 ticks. frameHeight 8
		// comes back as the lower bound.
		Files.write(textures.resolve("a.png" + ResourceManager.META_SUFFIX),
				"{\"animated\": {\"ticks\": 3, \"frameHeight\": 8, \"sequence\": [2, {\"index\": 0, \"ticks\": 7}]}}".getBytes(StandardCharsets.UTF_8));
		Files.write(textures.resolve("b.png"), new byte[]{1});
		ResourceManager manager = new ResourceManager(dir.toFile());
		manager.selectPacks(Arrays.asList("pack"));

		SlotSet frames = (SlotSet) manager.getResource(new ResourceLocation("textures/a.png")).getLocation(new Object[]{"animated"});
		assertEquals(2, frames.size(null));
		assertEquals(2, frames.nameAt(new Object[]{0}));
		assertEquals(3, frames.valueAt(new Object[]{0}));
		assertEquals(0, frames.nameAt(new Object[]{1}));
		assertEquals(7, frames.valueAt(new Object[]{1}));
		assertEquals(8, frames.getLowerBound(null));
		// A texture with no metadata file has no animation section.
		assertNull(manager.getResource(new ResourceLocation("textures/b.png")).getLocation(new Object[]{"animated"}));
	}

	@Test
	void aBlockRuleMatchesItsBlockAndMetadataOnly() {
		int stone = Block.getIdFromBlock(Blocks.STONE);
		IntKeySet rule = new IntKeySet(stone, 0);
		IntKeySet[] rules = {new IntKeySet(Block.getIdFromBlock(Blocks.DIRT)), rule};
		// A match on any one of the rules is enough: here the second one matches stone.
		org.junit.jupiter.api.Assertions.assertTrue(Matchers.anyMatches(new Object[]{Blocks.STONE.getDefaultState(), rules}));
		org.junit.jupiter.api.Assertions.assertFalse(Matchers.anyMatches(new Object[]{Blocks.GRASS.getDefaultState(), new IntKeySet[]{rule}}));
		rule.addValue(new Object[]{3});
		// The value is added twice but listed once, as "<stone>:0, 3".
		rule.addValue(new Object[]{3});
		assertEquals(stone + ":0, 3", rule.toString());
		RuleGroup group = new RuleGroup(1, new IntKeySet[]{rule});
		org.junit.jupiter.api.Assertions.assertTrue(group.matchesAny(stone, 3));
		// Metadata 4 is not among the rule's values 0 and 3.
		org.junit.jupiter.api.Assertions.assertFalse(group.matchesAny(stone, 4));
	}

	@Test
	void theModelMesherGivesABlockItemA3DModelAndRetexturesQuads() {
		ItemRenderer2 renderer = new ItemRenderer2();
		Bucket block = renderer.getItemModel(new ItemStack(BakedModel.of(Blocks.STONE)));
		org.junit.jupiter.api.Assertions.assertTrue(block.isGui3d(null));
		org.junit.jupiter.api.Assertions.assertSame(block, renderer.getItemModel(new ItemStack(BakedModel.of(Blocks.STONE))));
		org.junit.jupiter.api.Assertions.assertFalse(renderer.getItemModel(new ItemStack(Items2.APPLE)).isGui3d(null));

		// 28 ints hold four vertices of seven ints each. The float at index 4 is 0.5, which lies
		// halfway across the quad's sprite from 0 to 1.
		int[] vertices = new int[28];
		vertices[4] = Float.floatToRawIntBits(0.5F);
		TextureAtlasSprite other = new TextureAtlasSprite(0.5F, 0.0F, 1.0F, 0.5F);
		Bucket model = new ItemGroup.Builder(new ResourcePattern()).setShape(new Object[]{other})
				.addKindItem(new Object[]{Direction.UP, new Quad(vertices, 0, Direction.UP, new TextureAtlasSprite(0.0F, 0.0F, 1.0F, 1.0F))}).build(null);
		Quad moved = (Quad) new ItemGroup.Builder(model, other).build(null).getQuads(new Object[]{Direction.UP}).get(0);
		// Retextured onto the sprite spanning 0.5 to 1, the halfway point becomes 0.5 + 0.5 * 0.5
		// = 0.75.
		assertEquals(0.75F, Float.intBitsToFloat(moved.vertexData[4]));
		// A builder given neither a shape nor quads must fail.
		assertThrows(RuntimeException.class, () -> new ItemGroup.Builder(new ResourcePattern()).build(null));
	}

	@Test
	void rulesSortByLevelThenPlaceAndMakeTheirItemModel() {
		ConnectedTextureRule deep = new ConnectedTextureRule(new java.util.Properties(), "b/deeper.properties");
		ConnectedTextureRule first = new ConnectedTextureRule(new java.util.Properties(), "a/first.properties");
		ConnectedTextureRule top = new ConnectedTextureRule(new java.util.Properties(), "c/topmost.properties");
		// A higher maxLevel sorts first; rules of equal level then sort by path, "a/..." before
		// "b/...".
		top.maxLevel = 2;
		java.util.List<ConnectedTextureRule> rules = new java.util.ArrayList<>(Arrays.asList(deep, first, top));
		rules.sort(new LlComparator());
		assertEquals(Arrays.asList(top, first, deep), rules);

		first.matchBlocks = new int[]{Material.getId(Items2.APPLE)};
		first.initTileSprites(new Object[]{new TextureAtlas(), new ModelProvider()});
		Bucket model = first.getSpriteFor(new Object[]{null});
		org.junit.jupiter.api.Assertions.assertNotNull(model.getShape(null));
		org.junit.jupiter.api.Assertions.assertTrue(model.getGeneralQuads(null).isEmpty());
	}

	@Test
	void theCustomItemLoaderReadsAPacksRuleFile(@TempDir Path dir) throws Exception {
		Path rules = dir.resolve("packs/rules/content/game/items");
		Files.createDirectories(rules);
		// every key a rule reads is hidden (empty), so this one names no item and is refused, by its file's name
		Files.write(rules.resolve("sword.txt"), "tile=textures/blade".getBytes(StandardCharsets.UTF_8));
		// a file beside the namespace folders names no location and is passed over
		Files.write(dir.resolve("packs/rules/content/readme.txt"), "notes".getBytes(StandardCharsets.UTF_8));
		// The game is only constructed, not initialised, so that its resource manager exists over
		// this folder.
		GameContext game = new GameContext(dir.toFile(), "Tester", 854, 480);
		java.util.List<String> warnings = new java.util.ArrayList<String>();
		// The warnings are caught from the log of ArrayUtil at WARN level.
		org.apache.logging.log4j.core.Logger logger = (org.apache.logging.log4j.core.Logger) org.apache.logging.log4j.LogManager.getLogger(ArrayUtil.class);
		org.apache.logging.log4j.core.appender.AbstractAppender appender = new org.apache.logging.log4j.core.appender.AbstractAppender("rules", null, null, true, null) {
			@Override
			public void append(org.apache.logging.log4j.core.LogEvent event) {
				warnings.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		logger.addAppender(appender);
		logger.setLevel(org.apache.logging.log4j.Level.WARN);
		try {
			CustomItems.reload(new Object[]{new TextureAtlas()});
			// Before the pack is selected, the file is never read, so no warning names it; after,
			// exactly one does.
			assertEquals(0, warnings.stream().filter(w -> w.endsWith("game:items/sword.txt")).count());
			game.getResourceManager().selectPacks(Arrays.asList("rules"));
			CustomItems.reload(new Object[]{new TextureAtlas()});
			assertEquals(1, warnings.stream().filter(w -> w.endsWith("game:items/sword.txt")).count());
		} finally {
			// The appender is removed, so later logging does not feed this list.
			logger.removeAppender(appender);
		}
	}
}
