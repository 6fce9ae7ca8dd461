/*
 * Builds a paged, scrolling list of form controls (sliders, check boxes, text fields and buttons)
 * from arrays of ControlSpec, with one array per page and specs read in pairs as the left and
 * right halves of a row. The constructor creates the controls for every page once, indexing them
 * by spec id in controlsById and collecting text fields in creation order. rebuildRows then fills
 * rows for the current page by looking those controls up again. Changing page rebuilds the rows,
 * disables or hides the old page's controls, enables or shows the new page's, and resets
 * scrolling. Clicks set a row's focused control, which becomes selected, and key presses go to a
 * selected text field.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ControlPager extends ListPanel {
	/**
	 * Rows for the current page only. buildControls appends rows for every page, but the
	 * constructor's following rebuildRows call clears them and keeps only the current page's rows.
	 */
	private final List<Row> rows = Lists.newArrayList();
	/**
	 * Keyed by spec id across all pages, so ids must be unique; a duplicate id leaves only the
	 * control created later in the map.
	 */
	private final IntHashMap<ClientFlags> controlsById = new IntHashMap<ClientFlags>();
	/**
	 * Text fields from every page in creation order; handleKeyPress uses this order for key code
	 * 15 focus movement and for paste.
	 */
	private final List<EditableText> textFields = Lists.newArrayList();
	/**
	 * Outer index is the page and inner arrays hold specs in left/right pairs: indices 0 and 1
	 * form the first row, 2 and 3 the second, and so on.
	 */
	private final ControlSpec[][] specs;
	/**
	 * Index into specs; starts at 0 and only setPage changes it.
	 */
	private int page;
	private ChangeListener listener;
	/**
	 * Control taken from the clicked row's focused field in tryClickAt; null until a row is
	 * clicked.
	 */
	private ClientFlags selected;
	
	/**
	 * At least one page is needed, since rebuildRows reads specs[page] with page 0. buildControls
	 * must run first because rebuildRows only looks up controls that it registered.
	 */
	public ControlPager(GameContext anchor, int x, int y, int width, int height, int scrollDistance, ChangeListener listener, ControlSpec[]... specs) {
		super(anchor, x, y, width, height, scrollDistance);
		this.listener = listener;
		this.specs = specs;
		active = false;
		buildControls(new Object[0]);
		rebuildRows(new Object[0]);
	}
	
	/**
	 * Creates controls for every page, not just the current one, so switching pages only has to
	 * look them up and toggle them. Each pair shares a Row, with the left control at x offset 0
	 * and the right one at offset 160.
	 */
	private void buildControls(Object[] args) {
		ControlSpec[][] specs = this.specs;
		int termA = specs.length;
		int i;
		int termB;
		boolean flag = ClientFlags.isFlagSet();
		for (i = 0, termB = termA; i < termB; i++) {
			ControlSpec[] specRow = specs[i];
			// termC is the last index. With three specs, termC is 2: j=0 pairs specs 0 and 1, and
			// j=2 has no partner.
			for (int j = 0, termC = specRow.length - 1; j <= termC; j += 2) {
				if (flag) {
					// spins while the row has a second entry
					while (j < termC) {
					}
					return;
				}
				// The partner exists only when j is below the last index. A lone trailing spec
				// therefore gets a null right spec and is built with fullLine true.
				ControlSpec rightSpec = j < termC ? specRow[j + 1] : null;
				// A null spec, or a spec of a class createControl does not handle, gives a null
				// control. The guards below then leave it unregistered.
				ClientFlags left = createControl(new Object[]{specRow[j], 0, rightSpec == null});
				ClientFlags right = createControl(new Object[]{rightSpec, 160, specRow[j] == null});
				Row row = new Row(left, right);
				rows.add(row);
				if (specRow[j] != null && left != null) {
					controlsById.put(new Object[]{specRow[j].getId(new Object[0]), left});
					if (left instanceof EditableText) {
						textFields.add((EditableText) left);
					}
				}
				if (rightSpec != null && right != null) {
					controlsById.put(new Object[]{rightSpec.getId(new Object[0]), right});
					if (right instanceof EditableText) {
						textFields.add((EditableText) right);
					}
				}
			}
			if (flag) return;
		}
	}
	
	/**
	 * Pairs the current page's specs the same way buildControls does, for example five specs give
	 * rows (0,1), (2,3) and (4,null). The left entries must be non-null because getId is called on
	 * them without a check. The loop ends by returning once i passes the array length.
	 */
	private void rebuildRows(Object[] args) {
		rows.clear();
		boolean flag = ClientFlags.isFlagSet();
		int i = 0;
		do {
			if (i >= specs[page].length) return;
			ControlSpec left = specs[page][i];
			ControlSpec right = i < specs[page].length - 1 ? specs[page][i + 1] : null;
			ClientFlags leftControl = controlsById.get(new Object[]{left.getId(new Object[0])});
			ClientFlags rightControl = right != null ? controlsById.get(new Object[]{right.getId(new Object[0])}) : null;
			Row row = new Row(leftControl, rightControl);
			rows.add(row);
			i += 2;
		} while (!flag);
	}
	
	/**
	 * Does nothing when the page is unchanged. The old index is kept in j so that setPageEnabled
	 * can disable the old page before enabling the new one. No range check is made here;
	 * previousPage and nextPage clamp the index.
	 */
	public void setPage(Object[] args) {
		int i = (Integer) args[0];
		if (i != page) {
			int j = page;
			page = i;
			rebuildRows(new Object[0]);
			// The disable pass runs before the enable pass, so a control listed on both pages ends
			// up enabled.
			setPageEnabled(new Object[]{j, i});
			// Scrolling goes back to the top of the new page's rows.
			scrollOffset = 0;
		}
	}
	
	public int getPage(Object[] args) {
		return page;
	}
	
	public int getPageCount(Object[] args) {
		return specs.length;
	}

	public ClientFlags getSelected(Object[] args) {
		return selected;
	}
	
	public void previousPage(Object[] args) {
		if (page > 0) {
			setPage(new Object[]{page - 1});
		}
	}
	
	public void nextPage(Object[] args) {
		if (page < specs.length - 1) {
			setPage(new Object[]{page + 1});
		}
	}
	
	/**
	 * Finds a control on any page, not only the current one.
	 */
	public ClientFlags getControl(Object[] args) {
		int id = (Integer) args[0];
		return controlsById.get(new Object[]{id});
	}
	
	/**
	 * Switches the old page's controls off and then the new page's controls on through applyFlag.
	 * Null specs are skipped in both passes.
	 */
	private void setPageEnabled(Object[] args) {
		int oldPage = (Integer) args[0];
		int newPage = (Integer) args[1];
		ControlSpec[] specs;
		int termA;
		int i;
		int termB;
		boolean flag = ClientFlags.isFlagSet();
		for (specs = this.specs[oldPage], i = 0, termB = (termA = specs.length) ; i < termB; i++) {
			ControlSpec spec = specs[i];
			if (flag) {
				if (spec != null) {
					ClientFlags component = controlsById.get(new Object[]{spec.getId(new Object[0])});
					applyFlag(new Object[]{component, true});
				}
				return;
			}
			if (spec != null) {
				ClientFlags component = controlsById.get(new Object[]{spec.getId(new Object[0])});
				applyFlag(new Object[]{component, false});
			}
		}
		for (specs = this.specs[newPage], i = 0, termB = (termA = specs.length); i < termB; i++) {
			ControlSpec spec = specs[i];
			if (spec != null) {
				ClientFlags component = controlsById.get(new Object[]{spec.getId(new Object[0])});
				applyFlag(new Object[]{component, true});
			}
			if (flag) break;
		}
	}
	
	/**
	 * The effect depends on the control's type: a Button gets enabled, an EditableText has
	 * setVisible called, and a TextListWidget gets visible. A null component matches none of
	 * these, so nothing changes.
	 */
	private void applyFlag(Object[] args) {
		ClientFlags component = (ClientFlags) args[0];
		boolean enabled = (Boolean) args[1];
		boolean flag = ClientFlags.isFlagSet();
		if (component instanceof Button) {
			((Button) component).enabled = enabled;
			if (!flag) return;
		}
		if (component instanceof EditableText) {
			((EditableText) component).setVisible(new Object[]{enabled});
			if (!flag) return;
		}
		if (component instanceof TextListWidget) {
			((TextListWidget) component).visible = enabled;
		}
	}
	
	/**
	 * Sets x to width/2 - 155 + offset; with a width of 400 the left control sits at x 45 and the
	 * right at x 205. Every control starts at y 0 because Row moves it to the slot's y when it is
	 * drawn or positioned.
	 */
	private ClientFlags createControl(Object[] args) {
		ClientFlags component = null;
		ControlSpec spec = (ControlSpec) args[0];
		int offset = (Integer) args[1];
		boolean fullLine = (Boolean) args[2];
		if (spec instanceof SliderSpec) {
			component = createSlider(new Object[]{width / 2 - 155 + offset, 0, (SliderSpec) spec});
		} else if (spec instanceof CheckSpec) {
			component = createCheckBox(new Object[]{width / 2 - 155 + offset, 0, (CheckSpec) spec});
		} else if (spec instanceof TextFieldSpec) {
			component = createTextField(new Object[]{width / 2 - 155 + offset, 0, (TextFieldSpec) spec});
		} else if (spec instanceof ButtonSpec) {
			component = createButton(new Object[]{width / 2 - 155 + offset, 0, (ButtonSpec) spec, fullLine});
		}
		return component;
	}

	/**
	 * Only reaches the Button controls in the current page's rows.
	 */
	public void setHighlighted(Object[] args) {
		boolean highlighted = (Boolean) args[0];
		boolean flag = ClientFlags.isFlagSet();
		for (Iterator<Row> iterator = rows.iterator(); iterator.hasNext();) {
			Row row = iterator.next();
			if (row.left instanceof Button) {
				((Button) row.left).highlighted = highlighted;
			}
			if (row.right instanceof Button) {
				((Button) row.right).highlighted = highlighted;
			}
			if (flag) break;
		}
	}
	
	/**
	 * Runs the superclass click handling first. The row under the mouse then supplies its focused
	 * control as the new selection. Focus is removed from a previously selected text field when
	 * the selection changes. focused keeps its value from earlier clicks, so clicking a row again
	 * restores that row's last focused control.
	 */
	@Override public boolean tryClickAt(Object[] args) {
		int mouseX = (Integer) args[0];
		int mouseY = (Integer) args[1];
		int button = (Integer) args[2];
		boolean flag = super.tryClickAt(new Object[]{mouseX, mouseY, button});
		int i = getRowAt(new Object[]{mouseX, mouseY});
		if (i >= 0) {
			Row row = getRow(new Object[]{i});
			if (selected != row.focused && selected != null && selected instanceof EditableText) {
				((EditableText) selected).setFocused(new Object[]{false});
			}
			selected = row.focused;
		}
		return flag;
	}
	
	private PageSlider createSlider(Object[] args) {
		int startX = (Integer) args[0];
		int startY = (Integer) args[1];
		SliderSpec spec = (SliderSpec) args[2];
		// Range, step and style come from the spec, and the listener is shared by every control
		// this pager creates.
		PageSlider slider = new PageSlider(listener, spec.getId(new Object[0]), startX, startY, spec.getLabel(new Object[0]), spec.getMinimum(new Object[0]), spec.getMaximum(new Object[0]), spec.getStep(new Object[0]), spec.getStyle(new Object[0]));
		slider.enabled = spec.isEnabled(new Object[0]);
		return slider;
	}
	
	private CheckBox createCheckBox(Object[] args) {
		int startX = (Integer) args[0];
		int startY = (Integer) args[1];
		CheckSpec spec = (CheckSpec) args[2];
		CheckBox box = new CheckBox(listener, spec.getId(new Object[0]), startX, startY, spec.getLabel(new Object[0]), spec.isChecked(new Object[0]));
		box.enabled = spec.isEnabled(new Object[0]);
		return box;
	}
	
	private EditableText createTextField(Object[] args) {
		int startX = (Integer) args[0];
		int startY = (Integer) args[1];
		TextFieldSpec spec = (TextFieldSpec) args[2];
		// Text fields are a fixed 150 by 20. The spec label becomes the field's starting text, and
		// visibility rather than an enabled flag follows the spec's enabled value.
		EditableText field = new EditableText(spec.getId(new Object[0]), game.fontRenderer, startX, startY, 150, 20);
		field.insertText(new Object[]{spec.getLabel(new Object[0])});
		field.setListener(new Object[]{listener});
		field.setVisible(new Object[]{spec.isEnabled(new Object[0])});
		field.setInputFilter(new Object[]{spec.getFilter(new Object[0])});
		return field;
	}
	
	/**
	 * A fullLine button spans the panel minus its left margin on both sides. For example, with a
	 * width of 400 and startX 45, it is 310 wide. Other buttons are 150 wide.
	 */
	private TextListWidget createButton(Object[] args) {
		int startX = (Integer) args[0];
		int startY = (Integer) args[1];
		ButtonSpec spec = (ButtonSpec) args[2];
		boolean fullLine = (Boolean) args[3];
		TextListWidget button;
		boolean flag = ClientFlags.isFlagSet();
		if (fullLine) {
			button = new TextListWidget(game.fontRenderer, spec.getId(new Object[0]), startX, startY, width - startX * 2, 20, -1);
			if (flag) button = new TextListWidget(game.fontRenderer, spec.getId(new Object[0]), startX, startY, 150, 20, -1);
		} else {
			button = new TextListWidget(game.fontRenderer, spec.getId(new Object[0]), startX, startY, 150, 20, -1);
		}
		button.visible = spec.isEnabled(new Object[0]);
		button.addLine(new Object[]{spec.getLabel(new Object[0])});
		button.setCentered(new Object[0]);
		return button;
	}

	/**
	 * Ignores keys unless the selection is a text field. Keys other than paste and key code 15 are
	 * forwarded to that field.
	 */
	public void handleKeyPress(Object[] args) {
		int typedChar = (Integer) args[0];
		int keyCode = (Integer) args[1];
		boolean flag = ClientFlags.isFlagSet();
		if (selected instanceof EditableText) {
			EditableText field = (EditableText) selected;
			if (!Screen2.isPasteKey(new Object[]{keyCode})) {
				// Key code 15 moves focus to the next text field in textFields order, or to the
				// previous one while shift is held, wrapping at both ends. With three fields,
				// going back from index 0 gives 2, and going forward from 2 gives 0.
				if (keyCode == 15) {
					field.setFocused(new Object[]{false});
					int i = textFields.indexOf(selected);
					boolean backwards = Screen2.isShiftDown(new Object[0]);
					if (backwards) {
						if (i == 0) {
							i = textFields.size() - 1;
							if (flag) i--;
						} else i--;
					}
					if (!backwards || flag) {
						if (i == textFields.size() - 1) {
							i = 0;
							if (flag) i++;
						} else i++;
					}
					selected = textFields.get(i);
					field = (EditableText) selected;
					field.setFocused(new Object[]{true});
					// Scrolls so that the newly focused field can be seen. If its bottom is below
					// the list bottom, the offset grows by the overflow; otherwise, if its top is
					// above the list top, the offset is set to that top.
					int bottomY = field.originY + rowHeight;
					int topY = field.originY;
					if (bottomY > bottom) scrollOffset += (float) (bottomY - bottom);
					if ((bottomY <= bottom || flag) && topY < top) scrollOffset = topY;
					if (!flag) return;
				}
				field.handleKeyPress(new Object[]{typedChar, keyCode});
				if (!flag) return;
			}
			// Paste splits the clipboard on ';' and fills consecutive text fields starting at the
			// selected one, wrapping around. For example, "a;b;c" pasted with field 1 of 3
			// selected puts a in 1, b in 2 and c in 0. Filling stops when it comes back to the
			// starting field, so a fourth piece would be dropped.
			String[] parts = Screen2.getClipboard(new Object[0]).split(";");
			int i = textFields.indexOf(selected);
			int j = i;
			for (String string : parts) {
				textFields.get(j).insertText(new Object[]{string});
				if (j == textFields.size() - 1) {
					j = 0;
					if (flag) j++;
				}
				else j++;
				if (j == i && !flag) break;
				if (flag) break;
			}
		}
	}
	
	/**
	 * Indexes the current page's rows; an out-of-range index throws from List.get.
	 */
	public Row getRow(Object[] args) {
		return rows.get((Integer) args[0]);
	}
	
	@Override public int getRowCount(Object[] args) {
		return rows.size();
	}
	
	@Override public int getRowWidth(Object[] args) {
		return 400;
	}
	
	/**
	 * Moves the scrollbar 32 pixels to the right of where the superclass puts it.
	 */
	@Override protected int getScrollbarX(Object[] args) {
		return super.getScrollbarX(new Object[0]) + 32;
	}
	
	/**
	 * Each Row serves as its own slot handler.
	 */
	@Override public SlotHandler getHandler(Object[] args) {
		return getRow(new Object[]{(Integer) args[0]});
	}
	
	/**
	 * Sliders, check boxes and text fields receive this listener when they are created, but
	 * buttons do not. ControlPager itself never calls these methods.
	 */
	public interface ChangeListener {
		void onValueChanged(Object[] args);
		void onSelectionChanged(Object[] args);
		void onPageTurn(Object[] args);
	}
	
	/**
	 * Holds up to two controls, and either may be null. anchor is read once at construction and
	 * passed to render and mousePressed.
	 */
	public static class Row implements SlotHandler {
		private final GameContext anchor = GameContext.getInstance(new Object[0]);
		private final ClientFlags left;
		private final ClientFlags right;
		/**
		 * The control most recently hit by a click in this row. A miss never clears it.
		 */
		private ClientFlags focused;
		
		public Row(ClientFlags left, ClientFlags right) {
			this.left = left;
			this.right = right;
		}
		
		public ClientFlags getLeft(Object[] args) {
			return left;
		}
		
		public ClientFlags getRight(Object[] args) {
			return right;
		}
		
		/**
		 * Passes render=false, and a false value is what makes the apply methods draw the control
		 * after moving it to slotY.
		 */
		@Override public void drawHighlight(Object[] args) {
			int index = (Integer) args[0];
			int slotX = (Integer) args[1];
			int slotY = (Integer) args[2];
			int slotWidth = (Integer) args[3];
			int slotHeight = (Integer) args[4];
			int mouseX = (Integer) args[5];
			int mouseY = (Integer) args[6];
			boolean selected = (Boolean) args[7];
			applyToControl(new Object[]{left, slotY, mouseX, mouseY, false});
			applyToControl(new Object[]{right, slotY, mouseX, mouseY, false});
		}
		
		/**
		 * Dispatches on type. Button is tested first, so a control matching several types is
		 * treated as a Button only.
		 */
		private void applyToControl(Object[] args) {
			ClientFlags control = (ClientFlags) args[0];
			int slotY = (Integer) args[1];
			int mouseX = (Integer) args[2];
			int mouseY = (Integer) args[3];
			boolean render = (Boolean) args[4];
			boolean flag = ClientFlags.isFlagSet();
			if (control != null) {
				if (control instanceof Button) {
					applySlider(new Object[]{control, slotY, mouseX, mouseY, render});
					if (!flag) return;
				}
				if (control instanceof EditableText) {
					applyTextField(new Object[]{control, slotY, render});
					if (!flag) return;
				}
				if (control instanceof TextListWidget) {
					applyButton(new Object[]{control, slotY, mouseX, mouseY, render});
				}
			}
		}
		
		private void applySlider(Object[] args) {
			Button slider = (Button) args[0];
			int slotY = (Integer) args[1];
			int mouseX = (Integer) args[2];
			int mouseY = (Integer) args[3];
			boolean render = (Boolean) args[4];
			slider.y = slotY;
			if (!render) {
				slider.render(new Object[]{anchor, mouseX, mouseY});
			}
		}
		
		private void applyTextField(Object[] args) {
			EditableText field = (EditableText) args[0];
			int slotY = (Integer) args[1];
			boolean render = (Boolean) args[2];
			field.originY = slotY;
			if (!render) {
				field.draw(new Object[0]);
			}
		}
		
		private void applyButton(Object[] args) {
			TextListWidget button = (TextListWidget) args[0];
			int slotY = (Integer) args[1];
			int mouseX = (Integer) args[2];
			int mouseY = (Integer) args[3];
			boolean render = (Boolean) args[4];
			button.originY = slotY;
			if (!render) {
				button.render(new Object[]{anchor, mouseX, mouseY});
			}
		}

		/**
		 * Passes render=true, which only moves the controls to slotY without drawing them.
		 */
		@Override public void draw(Object[] args) {
			int index = (Integer) args[0];
			int slotX = (Integer) args[1];
			int slotY = (Integer) args[2];
			applyToControl(new Object[]{left, slotY, 0, 0, true});
			applyToControl(new Object[]{right, slotY, 0, 0, true});
		}
		
		/**
		 * Both sides are tried without short-circuiting, so each side sees the click. Only a
		 * Button press can make the result true; a text field click can set focus but still
		 * returns false.
		 */
		@Override public boolean handleClick(Object[] args) {
			int index = (Integer) args[0];
			int mouseX = (Integer) args[1];
			int mouseY = (Integer) args[2];
			int button = (Integer) args[3];
			int containerWidth = (Integer) args[4];
			int containerHeight = (Integer) args[5];
			boolean b1 = tryFocus(new Object[]{left, mouseX, mouseY, button});
			boolean b2 = tryFocus(new Object[]{right, mouseX, mouseY, button});
			return b1 || b2;
		}
		
		/**
		 * TextListWidget controls are not handled here, so clicks on them give false and never set
		 * focused.
		 */
		private boolean tryFocus(Object[] args) {
			ClientFlags control = (ClientFlags) args[0];
			int mouseX = (Integer) args[1];
			int mouseY = (Integer) args[2];
			int button = (Integer) args[3];
			if (control == null) {
				return false;
			}
			if (control instanceof Button) {
				return tryFocusCheckBox(new Object[]{control, mouseX, mouseY, button});
			}
			if (control instanceof EditableText) {
				tryFocusTextField(new Object[]{control, mouseX, mouseY, button});
			}
			return false;
		}
		
		private boolean tryFocusCheckBox(Object[] args) {
			Button box = (Button) args[0];
			int mouseX = (Integer) args[1];
			int mouseY = (Integer) args[2];
			int button = (Integer) args[3];
			// focused is set only when mousePressed reports a hit.
			boolean clicked = box.mousePressed(new Object[]{anchor, mouseX, mouseY});
			if (clicked) {
				focused = box;
			}
			return clicked;
		}
		
		private void tryFocusTextField(Object[] args) {
			EditableText field = (EditableText) args[0];
			int mouseX = (Integer) args[1];
			int mouseY = (Integer) args[2];
			int button = (Integer) args[3];
			field.handleClick(new Object[]{mouseX, mouseY, button});
			// focused is set only if the field took focus from the click.
			if (field.isFocused(new Object[0])) {
				focused = field;
			}
		}
		
		/**
		 * Forwards slotTop and slotLeft to mouseReleased on each Button control in the row.
		 */
		@Override public void drawEntry(Object[] args) {
			int index = (Integer) args[0];
			int slotTop = (Integer) args[1];
			int slotLeft = (Integer) args[2];
			int slotBuffer = (Integer) args[3];
			int mouseX = (Integer) args[4];
			int mouseY = (Integer) args[5];
			applyToCheckBoxes(new Object[]{left, slotTop, slotLeft, slotBuffer});
			applyToCheckBoxes(new Object[]{right, slotTop, slotLeft, slotBuffer});
		}
		
		private void applyToCheckBoxes(Object[] args) {
			ClientFlags control = (ClientFlags) args[0];
			int slotTop = (Integer) args[1];
			int slotLeft = (Integer) args[2];
			int slotBuffer = (Integer) args[3];
			if (control != null && control instanceof Button) {
				setSliderOffset(new Object[]{control, slotTop, slotLeft, slotBuffer});
			}
		}
		
		private void setSliderOffset(Object[] args) {
			Button slider = (Button) args[0];
			int slotTop = (Integer) args[1];
			int slotLeft = (Integer) args[2];
			int slotBuffer = (Integer) args[3];
			slider.mouseReleased(new Object[]{slotTop, slotLeft});
		}
	}
	
	/**
	 * The checked value is the box's starting state, given to CheckBox when it is created.
	 */
	public static class CheckSpec extends ControlSpec {
		private final boolean checked;
		
		public CheckSpec(int id, String label, boolean enabled, boolean checked) {
			super(id, label, enabled);
			this.checked = checked;
		}
		
		public boolean isChecked(Object[] args) {
			return checked;
		}
	}
	
	/**
	 * min, max and step are handed unchanged to PageSlider by createSlider.
	 */
	public static class SliderSpec extends ControlSpec {
		private final PageSlider.Style style;
		private final float min;
		private final float max;
		private final float step;
		
		public SliderSpec(int id, String label, boolean enabled, PageSlider.Style style, float min, float max, float step) {
			super(id, label, enabled);
			this.style = style;
			this.min = min;
			this.max = max;
			this.step = step;
		}
		
		public PageSlider.Style getStyle(Object[] args) {
			return style;
		}
		
		public float getMinimum(Object[] args) {
			return min;
		}
		
		public float getMaximum(Object[] args) {
			return max;
		}
		
		public float getStep(Object[] args) {
			return step;
		}
	}
	
	public static class TextFieldSpec extends ControlSpec {
		private final Predicate<String> filter;
		
		@SuppressWarnings("unchecked")
		public TextFieldSpec(int id, String label, boolean enabled, Predicate<String> filter) {
			super(id, label, enabled);
			// A null filter becomes one that accepts every string, so getFilter never returns
			// null.
			this.filter = (Predicate<String>) Objects.firstNonNull(filter, Predicates.alwaysTrue());
		}
		
		public Predicate<String> getFilter(Object[] args) {
			return filter;
		}
	}
	
	public static class ButtonSpec extends ControlSpec {
		public ButtonSpec(int id, String label, boolean enabled) {
			super(id, label, enabled);
		}
	}
	
	/**
	 * id is the key into controlsById and is passed to each created control. label is the
	 * control's display text, or a text field's starting text. enabled sets either the enabled
	 * flag or the visibility, depending on the control type.
	 */
	public static class ControlSpec {
		private final int id;
		private final String label;
		private final boolean enabled;
		
		public ControlSpec(int id, String label, boolean enabled) {
			this.id = id;
			this.label = label;
			this.enabled = enabled;
		}
		
		public int getId(Object[] args) {
			return id;
		}
		
		public String getLabel(Object[] args) {
			return label;
		}
		
		public boolean isEnabled(Object[] args) {
			return enabled;
		}
	}
}
