package com.example.cardboardbox.clipboard;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * Everything the Cardboard Clipboard remembers.
 *
 * A newly-made clipboard has {@code owner() == Optional.empty()} and anyone can
 * write the first note, which takes ownership. After that only the owner can hand
 * out write access with {@code /clipboard add}.
 */
public record ClipboardData(
    Optional<UUID> owner,
    String ownerName,            // owner's name, stored when the clipboard is claimed
    List<Editor> editors,
    List<Page> pages
) {
    /** Hard limits. */
    public static final int MAX_PAGES = 20;
    /**
     * Every sanitized page has exactly this many rows: extra rows are dropped and missing ones
     * padded.
     */
    public static final int ROWS = 8;
    /**
     * Limits count Java chars and apply after control characters are removed.
     */
    public static final int MAX_TEXT = 64;
    public static final int MAX_TITLE = 40;
    public static final int MAX_EDITORS = 32;

    public record Editor(UUID id, String name) {
        public static final Codec<Editor> CODEC = RecordCodecBuilder.create(i -> i.group(
            UUIDUtil.CODEC.fieldOf("id").forGetter(Editor::id),
            Codec.STRING.fieldOf("name").forGetter(Editor::name)
        ).apply(i, Editor::new));
    }

    /** One row: its text plus checked and crossed-out flags. */
    public record Entry(String text, boolean checked, boolean crossed) {
        /**
         * Missing fields fall back to empty text and false flags, so partial entries still decode.
         */
        public static final Codec<Entry> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.optionalFieldOf("text", "").forGetter(Entry::text),
            Codec.BOOL.optionalFieldOf("checked", false).forGetter(Entry::checked),
            Codec.BOOL.optionalFieldOf("crossed", false).forGetter(Entry::crossed)
        ).apply(i, Entry::new));
    }

    /** One page: a heading and its rows. */
    public record Page(String title, List<Entry> entries) {
        public static final Codec<Page> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.optionalFieldOf("title", "").forGetter(Page::title),
            Entry.CODEC.listOf().optionalFieldOf("entries", List.of()).forGetter(Page::entries)
        ).apply(i, Page::new));

        /**
         * Builds a page with an empty title and ROWS empty, unchecked rows.
         */
        public static Page blank() {
            List<Entry> list = new ArrayList<>();
            for (int r = 0; r < ROWS; r++) list.add(new Entry("", false, false));
            return new Page("", list);
        }
    }

    /**
     * EMPTY has no pages. Sanitizing an empty page list yields one blank page.
     */
    public static final ClipboardData EMPTY = new ClipboardData(Optional.empty(), "", List.of(), List.of());

    /**
     * A missing owner key decodes as Optional.empty, which means unclaimed.
     */
    public static final Codec<ClipboardData> CODEC = RecordCodecBuilder.create(i -> i.group(
        UUIDUtil.CODEC.optionalFieldOf("owner").forGetter(ClipboardData::owner),
        Codec.STRING.optionalFieldOf("owner_name", "").forGetter(ClipboardData::ownerName),
        Editor.CODEC.listOf().optionalFieldOf("editors", List.of()).forGetter(ClipboardData::editors),
        Page.CODEC.listOf().optionalFieldOf("pages", List.of()).forGetter(ClipboardData::pages)
    ).apply(i, ClipboardData::new));

    /**
     * The network form reuses the saved form, so both carry the same fields.
     */
    public static final StreamCodec<ByteBuf, ClipboardData> STREAM_CODEC =
        ByteBufCodecs.fromCodec(CODEC);

    /**
     * Always false on an unclaimed clipboard.
     */
    public boolean isOwner(UUID id) {
        return owner.isPresent() && owner.get().equals(id);
    }

    /**
     * Whether the server is allowed to accept a write from this player: an unclaimed
     * clipboard takes anyone; a claimed one takes the owner and editors.
     */
    public boolean canEdit(UUID id) {
        if (owner.isEmpty()) return true; // unclaimed — first write claims it
        if (isOwner(id)) return true;
        for (Editor e : editors) if (e.id().equals(id)) return true;
        return false;
    }

    public ClipboardData withOwner(UUID id, String name) {
        return new ClipboardData(Optional.of(id), name, editors, pages);
    }

    public ClipboardData withPages(List<Page> newPages) {
        return new ClipboardData(owner, ownerName, editors, newPages);
    }

    /**
     * No duplicate or size check happens here; the add command checks both first.
     */
    public ClipboardData withEditor(Editor editor) {
        List<Editor> list = new ArrayList<>(editors);
        list.add(editor);
        return new ClipboardData(owner, ownerName, list, pages);
    }

    public ClipboardData withoutEditor(String name) {
        List<Editor> list = new ArrayList<>(editors);
        list.removeIf(e -> e.name().equalsIgnoreCase(name));
        return new ClipboardData(owner, ownerName, list, pages);
    }

    /** Server-side clamp so a tampered client packet can't blow up the item's data. */
    public ClipboardData sanitized() {
        // Only pages are clamped. Owner and editors pass through unchanged. Pages after the 20th
        // are dropped.
        List<Page> out = new ArrayList<>();
        for (Page p : pages) {
            if (out.size() >= MAX_PAGES) break;
            List<Entry> entries = new ArrayList<>();
            for (int r = 0; r < ROWS; r++) {
                Entry e = r < p.entries().size() ? p.entries().get(r) : new Entry("", false, false);
                // A row cannot be both checked and crossed; crossed wins. For example,
                // checked=true and crossed=true becomes checked=false.
                entries.add(new Entry(clean(e.text(), MAX_TEXT), e.checked() && !e.crossed(), e.crossed()));
            }
            out.add(new Page(clean(p.title(), MAX_TITLE), entries));
        }
        // The result always holds between 1 and 20 pages.
        if (out.isEmpty()) out.add(Page.blank());
        return withPages(out);
    }

    private static String clean(String s, int max) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (!Character.isISOControl(c)) sb.append(c);
            // The check runs after each append, so at most max chars are kept. A 50-char title
            // becomes its first 40.
            if (sb.length() >= max) break;
        }
        return sb.toString();
    }
}
