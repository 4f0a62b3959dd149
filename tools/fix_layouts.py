#!/usr/bin/env python3
"""Rewrites the generated layouts in src/main/res/layout* in place so that their views show apart and a user can find
the controls. Idempotent: it changes only what needs it, and a layout with an XML comment (hand-written) stays as it is.

 1. A ConstraintLayout whose two or more children carry no constraints gets them chained top to bottom: each child
    constrained to the parent's start and end and below the one before (a match_parent height becomes wrap_content,
    or fills the rest of a match_parent parent for the last child). A Guideline with no position gets one (it has no
    anchors on its other sides, which ConstraintLayout would otherwise try to set). A plain View (a line or a
    spacer) whose height is wrap_content, which takes all the height it is offered, becomes a 1dp line.
 2. A view that the code makes clickable or checks (click listeners and click extensions, isChecked, check and tab
    listeners, also on a view first kept in a variable from findViewById: found by scanning the sources that name
    the layout's binding class or R.layout entry) and that shows
    nothing of its own gets a word from its id (ll_check_version -> "Check version"): as its text, on the first empty
    TextView inside it, or on one TextView added inside the container; an image view gets a placeholder shape and the
    word as its description.
 3. Inputs without a hint get one from their id's words.
 4. A text view whose text no code sets (through its binding, findViewById, an adapter's setText or data binding)
    gets a word from its id as its text; one whose text the code reads back (getText, or handed to a picker) gets
    the word as its hint instead, so that a value not entered stays empty.
 5. A FrameLayout or RelativeLayout root whose children carry no positions gets them wrapped in a ConstraintLayout,
    whose children 1. chains top to bottom.
 6. A label stands right before the value it names, among the children of a LinearLayout or of a ConstraintLayout
    chained as 1. chains (its id is the value's id with Label/_label/Hint added: tvCnNameLabel before tvCnName or
    rvCommonName, then the chain's top constraints follow the new order); an unlabelled name or title comes before
    the labelled values. A linear row (ll*) holds its value: a text, input or switch beside it whose id has the
    row's words (llDbBack and tvDbBack, llBattery and tvBatterySet, ll_check_version and tvVersion) moves in as the
    row's last child.
Words are string resources word_* in src/main/res/values/words.xml, which this script writes.

Usage: python3 tools/fix_layouts.py [project dir]   (default: the directory above tools/)
"""
import os
import re
import sys

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), '..'))
RES = os.path.join(ROOT, 'src/main/res')
CODE_DIRS = [os.path.join(ROOT, d) for d in ('src/main/java', 'src/pending/java', 'stubs')]
WORDS_FILE = os.path.join(RES, 'values/words.xml')
ICON = '@drawable/base_circular_green_32dp'
APP_NS = 'http://schemas.android.com/apk/res-auto'

TEXT_VIEWS = {'TextView', 'Button', 'CheckedTextView', 'CheckBox', 'RadioButton', 'Switch', 'ToggleButton',
              'AppCompatTextView', 'AppCompatButton', 'AppCompatCheckBox', 'AppCompatRadioButton', 'SwitchCompat',
              'AppCompatCheckedTextView', 'AppCompatToggleButton', 'MaterialButton', 'MaterialCheckBox',
              'MaterialRadioButton', 'SwitchMaterial', 'MaterialSwitch', 'Chip', 'MaterialTextView'}
EDIT_TEXTS = {'EditText', 'AppCompatEditText', 'TextInputEditText', 'AutoCompleteTextView',
              'AppCompatAutoCompleteTextView', 'MultiAutoCompleteTextView', 'MaterialAutoCompleteTextView'}
IMAGE_VIEWS = {'ImageView', 'ImageButton', 'AppCompatImageView', 'AppCompatImageButton', 'ShapeableImageView'}
CONTAINERS = {'LinearLayout', 'LinearLayoutCompat', 'FrameLayout', 'RelativeLayout', 'ConstraintLayout', 'CardView',
              'MaterialCardView', 'TableLayout', 'TableRow'}
EMPTY_KINDS = {'View', 'Space'}
HELPERS = {'Guideline', 'Barrier', 'Group', 'Flow', 'Layer', 'Placeholder'}
# An id's first word that names the view's kind, not what it does.
KIND_WORDS = {'ll', 'lly', 'lin', 'rl', 'fl', 'cl', 'ctl', 'tv', 'txt', 'btn', 'bt', 'iv', 'img', 'et', 'edt', 'sw',
              'cb', 'rb', 'rg', 'ib', 'ibtn', 'cv', 'mcv', 'v', 'sv', 'comp'}
CLICK_METHOD = re.compile(r'(?i)click|checked|tabselected')


def simple(tag):
    return tag.rsplit('.', 1)[-1]


# ---------- the code: which ids each layout's code clicks or checks ----------

def read_code():
    files = {}
    for d in CODE_DIRS:
        for dirpath, _, names in os.walk(d):
            for n in names:
                if n.endswith(('.kt', '.java')):
                    p = os.path.join(dirpath, n)
                    with open(p, encoding='utf-8', errors='replace') as f:
                        files[p] = f.read()
    return files


def supertypes(code):
    """Simple class name -> simple name of its superclass, for the custom views the layouts name."""
    sup = {}
    for text in code.values():
        for m in re.finditer(r'\bclass\s+(\w+)(?:<[^>{]*>)?[^{]*?\bextends\s+([\w.]+)', text):
            sup.setdefault(m.group(1), simple(m.group(2)))
        for m in re.finditer(r'\bclass\s+(\w+)(?:\b[^{]*?\))?\s*:\s*([\w.]+)\s*\(', text):
            sup.setdefault(m.group(1), simple(m.group(2)))
    return sup


IDENT_CALL = re.compile(r'(\w+)(?=\s*(?:\?|!!)?\s*\.\s*(\w+))')
R_ID = re.compile(r'\bR\.id\.(\w+)')
FOUND_VIEW = re.compile(r'\b(\w+)\s*(?::\s*[\w.<>?]+)?\s*(?:=|by\s+lazy\s*\{)\s*(?:\([\w.<>]+\)\s*)?'
                        r'(?:[\w.]+\.)?findViewById(?:<[^>]*>)?\(\s*R\.id\.(\w+)\s*\)')


def clicked_names(text):
    """Names (binding fields or R.id names, lower case, no underscores) that the text clicks or checks."""
    out = set()
    for m in IDENT_CALL.finditer(text):
        if CLICK_METHOD.search(m.group(2)):
            out.add(norm(m.group(1)))
    # A click set inside a scope function on the view: tvBtn?.let { it.clickWithTrigger { ... } }.
    for m in re.finditer(r'(\w+)\s*(?:\?|!!)?\s*\.\s*(?:let|also|run|apply)\s*\{\s*(?:\w+\s*->\s*)?(?:(?:it|this)\s*\.\s*)?(\w+)', text):
        if CLICK_METHOD.search(m.group(2)):
            out.add(norm(m.group(1)))
    # Java and explicit calls of the click extensions: clickWithTrigger(binding.x, ...).
    for m in re.finditer(r'\b(?:click\w*)(?:\$default)?\(\s*(?:[\w()]+\.)*(\w+)\s*[,)]', text):
        out.add(norm(m.group(1)))
    for m in re.finditer(r'R\.id\.(\w+)\s*\)?\s*(?:\?|!!)?\s*\.\s*(\w+)', text):
        if CLICK_METHOD.search(m.group(2)):
            out.add(norm(m.group(1)))
    for m in re.finditer(r'addChildClickViewIds\(([^)]*)\)', text):
        out.update(norm(i) for i in R_ID.findall(m.group(1)))
    if re.search(r'\b(?:fun|void)\s+onClick\s*\(', text):
        out.update(norm(i) for i in R_ID.findall(text))
    # A view kept in a variable first: val ivClose = findViewById<View>(R.id.iv_close); ivClose.setOnClickListener.
    for m in FOUND_VIEW.finditer(text):
        if norm(m.group(1)) in out:
            out.add(norm(m.group(2)))
    return out


TEXT_USE = re.compile(r'(\w+)\s*(?:\?|!!)?\s*\.\s*(text|setText|getText)\b(\s*=(?!=))?')
SCOPE = re.compile(r'(\w+)\s*(?:\?|!!)?\s*\.\s*(let|also|run|apply)\s*\{\s*(?:(\w+)\s*->)?')


def text_names(text):
    """Names whose text the code sets, and names whose text it reads back (getText, or the view handed to a
    picker)."""
    sets, reads = set(), set()

    def use(name, what, assign):
        (sets if what == 'setText' or assign else reads).add(norm(name))
    for m in TEXT_USE.finditer(text):
        use(m.group(1), m.group(2), m.group(3))
    for m in re.finditer(r'R\.id\.(\w+)\s*\)?\s*(?:\?|!!)?\s*\.\s*(text|setText|getText)\b(\s*=(?!=))?', text):
        use(m.group(1), m.group(2), m.group(3))
    # An adapter's holder.setText(R.id.x, ...) and data binding's TextViewBindingAdapter.setText(this.x, ...).
    for m in re.finditer(r'\bsetText\(\s*(?:[\w()]+\.)*(\w+)\s*,', text):
        sets.add(norm(m.group(1)))
    # Inside a scope function on the view: tv?.let { t -> t.text = ... }, tv.apply { text = ... }.
    for m in SCOPE.finditer(text):
        body = block(text, text.index('{', m.start()))
        if m.group(2) in ('let', 'also'):
            pat = r'(?<![.\w])%s\s*(?:\?|!!)?\s*\.\s*' % (m.group(3) or 'it')
        else:
            pat = r'(?<![.\w])(?<!val )(?<!var )(?:this\s*(?:\?|!!)?\s*\.\s*)?'
        for u in re.finditer(pat + r'(text|setText|getText)\b(\s*=(?!=))?', body):
            use(m.group(1), u.group(1), u.group(2))
    for m in re.finditer(r'\w*[Pp]icker\w*\s*\(([^()]*)\)', text):
        reads.update(norm(a) for a in re.findall(r'(?:^|,)\s*(?:\w+\s*(?:\?|!!)?\.\s*)*(\w+)\s*(?=,|$)', m.group(1)))
    for m in FOUND_VIEW.finditer(text):
        if norm(m.group(1)) in sets:
            sets.add(norm(m.group(2)))
        if norm(m.group(1)) in reads:
            reads.add(norm(m.group(2)))
    return sets, reads


def block(text, at):
    """The text of the brace block that opens at text[at]."""
    depth = 0
    for i in range(at, len(text)):
        depth += {'{': 1, '}': -1}.get(text[i], 0)
        if depth == 0:
            return text[at + 1:i]
    return text[at + 1:]


def norm(name):
    return name.replace('_', '').lower()


def binding_name(layout):
    return ''.join(p[:1].upper() + p[1:] for p in layout.split('_') if p) + 'Binding'


# ---------- a light XML reader that keeps the text as it is ----------

TOKEN = re.compile(r'<!--.*?-->|<\?.*?\?>|<!\[CDATA\[.*?\]\]>'
                   r'|<([\w.:-]+)((?:\s+[\w:.-]+\s*=\s*(?:"[^"]*"|\'[^\']*\'))*)\s*(/?)>'
                   r'|</([\w.:-]+)\s*>', re.S)
ATTR = re.compile(r'([\w:.-]+)\s*=\s*(?:"([^"]*)"|\'([^\']*)\')')


class El:
    def __init__(self, tag, attrs, start, head_end, closed, parent):
        self.tag, self.attrs, self.start, self.head_end, self.closed = tag, attrs, start, head_end, closed
        self.parent, self.children, self.end = parent, [], head_end

    def a(self, name):
        return self.attrs.get(name)

    def kind(self, sup):
        """The framework class the view is or extends; a custom container (a compound view that makes its own
        content) stays itself."""
        name, seen = simple(self.tag), set()
        while name in sup and name not in seen and not known(name):
            seen.add(name)
            name = sup[name]
        return simple(self.tag) if name in CONTAINERS and not known(simple(self.tag)) else name


def known(name):
    return name in TEXT_VIEWS or name in EDIT_TEXTS or name in IMAGE_VIEWS or name in CONTAINERS \
        or name in EMPTY_KINDS or name in HELPERS


def parse(text):
    root, stack = None, []
    for m in TOKEN.finditer(text):
        if m.group(1):
            attrs = {k: (v1 if v1 is not None else v2) for k, v1, v2 in ATTR.findall(m.group(2))}
            el = El(m.group(1), attrs, m.start(), m.end(), bool(m.group(3)), stack[-1] if stack else None)
            if stack:
                stack[-1].children.append(el)
            else:
                root = el
            if not el.closed:
                stack.append(el)
        elif m.group(4):
            el = stack.pop()
            el.end = m.end()
    return root


def walk(el):
    yield el
    for c in el.children:
        yield from walk(c)


def indent_of(text, el):
    line_start = text.rfind('\n', 0, el.start) + 1
    return text[line_start:el.start]


def attr_indent(text, el):
    head = text[el.start:el.head_end]
    m = re.search(r'\n([ \t]+)[\w:]', head)
    return m.group(1) if m else indent_of(text, el) + '    '


def head_close(text, el):
    """Offset of the '/>' or '>' that ends the element's start tag (with the whitespace before it)."""
    head = text[el.start:el.head_end]
    cut = len(head) - (2 if el.closed else 1)
    while cut > 0 and head[cut - 1] in ' \t\r\n':
        cut -= 1
    return el.start + cut


# ---------- words ----------

def words(id_name):
    parts = []
    for p in id_name.split('_'):
        parts += re.findall(r'[A-Z]+(?=[A-Z][a-z])|[A-Z]?[a-z]+|[A-Z]+|\d+', p)
    parts = [p.lower() for p in parts]
    while len(parts) > 1 and parts[0] in KIND_WORDS:
        parts = parts[1:]
    return parts


def word_ref(id_name, used):
    name = 'word_' + '_'.join(words(id_name))
    used.add(name)
    return '@string/' + name


def id_name(el):
    v = el.a('android:id') or ''
    return v.split('/', 1)[1] if '/' in v else None


def word_attrs():
    """Custom view class -> its string attribute that it shows as its word (text, name or title), from the
    declare-styleables in res/values."""
    out = {}
    values = os.path.join(RES, 'values')
    for n in sorted(os.listdir(values)) if os.path.isdir(values) else []:
        with open(os.path.join(values, n), encoding='utf-8') as f:
            for m in re.finditer(r'<declare-styleable\s+name="(\w+)"\s*>(.*?)</declare-styleable>', f.read(), re.S):
                for attr in ('text', 'name', 'title'):
                    if re.search(r'<attr\s+name="%s"\s+format="string"' % attr, m.group(2)):
                        out.setdefault(m.group(1), 'app:' + attr)
                        break
    return out


WORD_ATTRS = {}


def has_text(el):
    return any(el.a(k) for k in ('android:text', 'android:hint', 'app:title', 'android:title',
                                 WORD_ATTRS.get(simple(el.tag))) if k)


def has_image(el):
    return any(el.a(k) for k in ('android:src', 'app:srcCompat'))


def shows_something(el, sup):
    """Whether the view, or one inside it, shows a text, an image or content of its own."""
    for e in walk(el):
        k = e.kind(sup)
        if simple(e.tag) in WORD_ATTRS:
            if has_text(e):
                return True
            continue
        if e.tag == 'include' or not known(k):
            return True
        if k in EDIT_TEXTS:
            return True
        if k in TEXT_VIEWS:
            if has_text(e):
                return True
        elif k in IMAGE_VIEWS:
            if has_image(e):
                return True
    return False


# ---------- the edits ----------

class Edits:
    def __init__(self, text):
        self.text, self.ops = text, []

    def add_attrs(self, el, pairs):
        ind = attr_indent(self.text, el)
        self.ops.append((head_close(self.text, el), 0, ''.join('\n%s%s="%s"' % (ind, k, v) for k, v in pairs)))

    def set_attr(self, el, name, value):
        head = self.text[el.start:el.head_end]
        m = re.search(r'(\s%s\s*=\s*")[^"]*(")' % re.escape(name), head)
        if m is None:
            return
        self.ops.append((el.start + m.start(0) + len(m.group(1)), m.end(0) - m.start(0) - len(m.group(1)) - 1, value))

    def rename_attr(self, el, name, new_name):
        head = self.text[el.start:el.head_end]
        m = re.search(r'\s(%s)\s*=' % re.escape(name), head)
        self.ops.append((el.start + m.start(1), len(name), new_name))

    def add_child(self, el, child_lines):
        ind = indent_of(self.text, el)
        child_ind = ind + '    '
        body = ''.join('\n' + child_ind + line for line in child_lines)
        if el.closed:
            cut = head_close(self.text, el)
            self.ops.append((cut, el.head_end - cut, '>' + body + '\n' + ind + '</' + el.tag + '>'))
        else:
            self.ops.append((el.head_end, 0, body))

    def apply(self):
        text = self.text
        for pos, length, new in sorted(self.ops, key=lambda o: o[0], reverse=True):
            text = text[:pos] + new + text[pos + length:]
        return text


def fix_words(text, clicked, sets, reads, sup, used):
    root = parse(text)
    ed = Edits(text)
    given = set()
    for el in walk(root):
        k, idn = el.kind(sup), id_name(el)
        if not idn or id(el) in given:
            continue
        if k in EDIT_TEXTS and not has_text(el):
            ed.add_attrs(el, [('android:hint', word_ref(idn, used))])
            continue
        if k in TEXT_VIEWS and simple(el.tag) not in WORD_ATTRS and norm(idn) in reads:
            # A value the code reads back shows its word as a hint only (a word given as its text before moves).
            if el.a('android:text') == word_ref(idn, used) and not el.a('android:hint'):
                ed.rename_attr(el, 'android:text', 'android:hint')
            elif not has_text(el):
                ed.add_attrs(el, [('android:hint', word_ref(idn, used))])
            continue
        if k in TEXT_VIEWS and simple(el.tag) not in WORD_ATTRS and not has_text(el) and norm(idn) not in sets:
            ed.add_attrs(el, [('android:text', word_ref(idn, used))])
            continue
        if norm(idn) not in clicked or shows_something(el, sup):
            continue
        if simple(el.tag) in WORD_ATTRS:
            ed.add_attrs(el, [(WORD_ATTRS[simple(el.tag)], word_ref(idn, used))])
        elif k in TEXT_VIEWS:
            ed.add_attrs(el, [('android:text', word_ref(idn, used))])
        elif k in IMAGE_VIEWS:
            ed.add_attrs(el, [('android:src', ICON), ('android:contentDescription', word_ref(idn, used))])
        elif k in CONTAINERS:
            inner = next((e for e in walk(el) if e is not el and id(e) not in given
                          and e.kind(sup) in TEXT_VIEWS), None)
            if inner is not None:
                given.add(id(inner))
                ed.add_attrs(inner, [('android:text', word_ref(idn, used))])
            else:
                ed.add_child(el, ['<TextView', '    android:layout_width="wrap_content"',
                                  '    android:layout_height="wrap_content"',
                                  '    android:text="%s" />' % word_ref(idn, used)])
        else:
            continue
        # A visible height: a zero height outside a ConstraintLayout (where 0dp means "as constrained") and
        # without a weight becomes wrap_content.
        if el.a('android:layout_height') in ('0dp', '0px') and not el.a('android:layout_weight') \
                and not (el.parent is not None and is_constraint_layout(el.parent)):
            ed.set_attr(el, 'android:layout_height', 'wrap_content')
    return ed.apply()


def is_constraint_layout(el):
    return simple(el.tag) == 'ConstraintLayout'


def has_constraints(el):
    return any(':layout_constraint' in k for k in el.attrs)


def fix_constraints(text):
    root = parse(text)
    ed = Edits(text)
    for el in walk(root):
        if el.tag == 'View' and el is not root and el.a('android:layout_height') == 'wrap_content':
            ed.set_attr(el, 'android:layout_height', '1dp')
        if not is_constraint_layout(el):
            continue
        for g in el.children:
            if simple(g.tag) == 'Guideline' and not any('layout_constraintGuide_' in k for k in g.attrs):
                pairs = [] if g.a('android:orientation') else [('android:orientation', 'vertical')]
                ed.add_attrs(g, pairs + [('app:layout_constraintGuide_percent', '0.5')])
        views = [c for c in el.children if simple(c.tag) not in HELPERS]
        if len(views) < 2 or any(has_constraints(c) for c in views):
            continue
        fills = el.a('android:layout_height') in ('match_parent', 'fill_parent')
        prev = None
        for i, c in enumerate(views):
            pairs = [('app:layout_constraintStart_toStartOf', 'parent'), ('app:layout_constraintEnd_toEndOf', 'parent')]
            pairs.append(('app:layout_constraintTop_toBottomOf', '@id/' + prev) if prev
                         else ('app:layout_constraintTop_toTopOf', 'parent'))
            if c.a('android:layout_height') in ('match_parent', 'fill_parent'):
                last = i == len(views) - 1
                ed.set_attr(c, 'android:layout_height', '0dp' if last and fills
                            else '1dp' if c.tag == 'View' else 'wrap_content')
                if last and fills:
                    pairs.append(('app:layout_constraintBottom_toBottomOf', 'parent'))
            ed.add_attrs(c, pairs)
            prev = id_name(c) or prev
    return ed.apply()


# Attributes that place a child of a FrameLayout or RelativeLayout; a root whose children have none draws them over
# each other.
PLACING = re.compile(r'android:layout_(?:gravity|below|above|to(?:Start|End|Left|Right)Of|align\w*|center\w*)$')


def fix_root(text):
    root = parse(text)
    views = [c for c in root.children if simple(c.tag) not in HELPERS]
    if simple(root.tag) not in ('FrameLayout', 'RelativeLayout') or len(views) < 2 \
            or any(PLACING.match(k) for c in views for k in c.attrs):
        return text
    ind = indent_of(text, root.children[0])
    first = text.rfind('\n', 0, root.children[0].start) + 1
    last = root.children[-1].end
    inner = '\n'.join(('    ' + line) if line.strip() else line for line in text[first:last].split('\n'))
    height = 'match_parent' if root.a('android:layout_height') in ('match_parent', 'fill_parent') else 'wrap_content'
    return (text[:first] + ind + '<androidx.constraintlayout.widget.ConstraintLayout\n'
            + ind + '    android:layout_width="match_parent"\n'
            + ind + '    android:layout_height="%s">\n' % height + inner + '\n'
            + ind + '</androidx.constraintlayout.widget.ConstraintLayout>' + text[last:])


# Kinds whose children stand in the order the layout lists them (a ConstraintLayout only when its children are
# chained top to bottom, as 1. chains them).
ORDERED = {'LinearLayout', 'LinearLayoutCompat', 'TableLayout', 'TableRow', 'RadioGroup'}
LABEL_WORDS = ('label', 'hint')
# Words that an id of a row or of its value may end with: "llBattery" holds "tvBatterySet", "ll_water_text_set" holds
# "sw_water_text_on".
ROW_TAIL_WORDS = ('set', 'on')
# First words of a value's id that name its kind, as KIND_WORDS do: "rvCommonName" is the list "tvCommonNameLabel" names.
VALUE_KIND_WORDS = {'rv', 'recycler', 'lv', 'gv', 'pb', 'sp'}
TOP = re.compile(r'\sapp:layout_constraintTop_to(?:Top|Bottom)Of\s*=\s*"[^"]*"')


def stem(idn):
    w = words(idn)
    return ''.join(w[1:] if len(w) > 1 and w[0] in VALUE_KIND_WORDS else w)


def label_stem(idn):
    w = words(idn)
    return ''.join(w[:-1]) if len(w) > 1 and w[-1] in LABEL_WORDS else None


def row_words(idn):
    w = words(idn)
    while len(w) > 1 and w[-1] in ROW_TAIL_WORDS:
        w = w[:-1]
    return w


def chain_of(el):
    """The views of a ConstraintLayout whose children are chained top to bottom in the listed order (each from the
    parent's start to its end, the first at its top, each other below the last id before it), else None."""
    views = [c for c in el.children if simple(c.tag) not in HELPERS]
    prev = None
    for c in views:
        if c.a('app:layout_constraintStart_toStartOf') != 'parent' or c.a('app:layout_constraintEnd_toEndOf') != 'parent':
            return None
        if (c.a('app:layout_constraintTop_toBottomOf') != '@id/' + prev) if prev else \
                (c.a('app:layout_constraintTop_toTopOf') != 'parent'):
            return None
        prev = id_name(c) or prev
        if prev is None:
            return None
    return views


def rows_and_values(el, sup):
    """Which child views move into which row of el: a value (a text, an input or a switch) goes into the linear row
    beside it whose id has the value's words (the same, apart from a last "set" or "on", or ending with them) and
    that has no label of its own for it."""
    kids = [c for c in el.children if id_name(c)]
    rows = [c for c in kids if c.kind(sup) in ('LinearLayout', 'LinearLayoutCompat')
            and re.match(r'(?i)(ll|lly|lin)(?:_|[A-Z])', id_name(c))]
    labelled = {label_stem(id_name(c)) for c in kids} - {None}
    moves = []
    for v in kids:
        idn = id_name(v)
        if v in rows or label_stem(idn) or stem(idn) in labelled \
                or not (v.kind(sup) in TEXT_VIEWS or v.kind(sup) in EDIT_TEXTS):
            continue
        vw = row_words(idn)
        same = [r for r in rows if sorted(row_words(id_name(r))) == sorted(vw)]
        tail = [r for r in rows if words(id_name(r))[-len(words(idn)):] == words(idn)]
        row = same[0] if len(same) == 1 else tail[0] if not same and len(tail) == 1 else None
        if row is not None:
            moves.append((v, row))
    return moves


def label_order(el, sup):
    """The children of el with each label right before the value it names (a text, an input or a list before an
    image of the same name), or None when they already stand so."""
    kids = list(el.children)
    values = {}
    for c in sorted(kids, key=lambda c: c.kind(sup) in IMAGE_VIEWS):
        idn = id_name(c)
        if idn and not label_stem(idn):
            values.setdefault(stem(idn), c)
    labels = {}
    for c in kids:
        ls = label_stem(id_name(c) or '')
        if ls and ls in values:
            labels.setdefault(id(values[ls]), []).append(c)
    if not labels:
        return None
    # The page's unlabelled name or title leads its labelled values, so that no label seems to name it.
    title = values.get('name') or values.get('title')
    if title is not None and (id(title) in labels or title.kind(sup) not in TEXT_VIEWS):
        title = None
    moving = {id(c) for ls in labels.values() for c in ls} | ({id(title)} if title is not None else set())
    order = []
    for c in kids:
        if id(c) in moving:
            continue
        if title is not None and id(c) in labels:
            order.append(title)
            title = None
        order += labels.get(id(c), []) + [c]
    if title is not None:
        order.insert(kids.index(title), title)
    return None if order == kids else order


def fix_labels(text, sup):
    """6. Labels stand right before their values, and a settings row holds its value (one parent per pass)."""
    for _ in range(1000):
        root = parse(text)
        for el in walk(root):
            linear = simple(el.kind(sup)) in ORDERED
            chain = chain_of(el) if is_constraint_layout(el) else None
            if not linear and not chain:
                continue
            moves = rows_and_values(el, sup)
            order = label_order(el, sup)
            last = chain[-1] if chain else None
            if chain and last.a('app:layout_constraintBottom_toBottomOf') and (
                    (order and [c for c in order if c in chain][-1] is not last) or any(v is last for v, _ in moves)):
                continue
            if moves or order:
                text = reorder(text, el, moves, order or list(el.children), chain)
                break
        else:
            return text
    return text


def reorder(text, el, moves, order, chain):
    """el's text with its children in the given order and each moved value inside its row (a value leaving a
    chain leaves its constraints and a 0dp size behind)."""
    seg = {}
    at = el.head_end
    for c in el.children:
        seg[id(c)] = text[at:c.end]
        at = c.end
    tail = text[at:]
    inside = {}
    for v, row in moves:
        s = seg[id(v)]
        if chain:
            s = re.sub(r'\n[ \t]*app:layout_constraint\w+\s*=\s*"[^"]*"', '', s)
            for dim in ('width', 'height'):
                s = re.sub(r'(android:layout_%s\s*=\s*")0(?:dp|px)"' % dim, r'\1wrap_content"', s)
        inside.setdefault(id(row), []).append(s.replace('\n', '\n    '))
    moved = {id(v) for v, _ in moves}
    out = []
    prev, views = None, [c for c in order if id(c) not in moved]
    for c in views:
        s = seg[id(c)]
        if id(c) in inside:
            # The row's values go in as its last children (a row written as <ll ... /> gets its end tag); the word
            # that 2. gave the row while it was empty goes where a value brings the same word.
            for v, row in moves:
                if row is c and v.a('android:text'):
                    s = re.sub(r'\n[ \t]*<TextView\s+android:layout_width="wrap_content"\s+android:layout_height='
                               r'"wrap_content"\s+android:text="%s" />' % re.escape(v.a('android:text')), '', s, count=1)
            body, ind = ''.join(inside[id(c)]), indent_of(text, c)
            if c.closed:
                cut = head_close(text, c) - (c.end - len(s))
                s = s[:cut] + '>' + body + '\n' + ind + '</' + c.tag + '>'
            else:
                close = s.rfind('</')
                s = s[:close].rstrip(' \t')[:-1] + body + '\n' + ind + s[close:]
        if chain and simple(c.tag) not in HELPERS:
            # The first constraint in the child's text is its own top: the chain follows the new order.
            new = 'app:layout_constraintTop_toBottomOf="@id/%s"' % prev if prev else \
                'app:layout_constraintTop_toTopOf="parent"'
            s = TOP.sub(lambda m: m.group(0)[:1] + new, s, count=1)
            prev = id_name(c) or prev
        out.append(s)
    return text[:el.head_end] + ''.join(out) + tail


def with_app_namespace(text):
    """Declares the app: prefix on the root when a view uses it and the root lacks it."""
    root = parse(text)
    if re.search(r'\sapp:[\w-]+\s*=', text) and 'xmlns:app=' not in text[root.start:root.head_end]:
        at = root.start + len(root.tag) + 1
        return text[:at] + ' xmlns:app="%s"' % APP_NS + text[at:]
    return text


def write_words(used):
    existing = set()
    for dirpath, _, names in os.walk(os.path.join(RES)):
        if not os.path.basename(dirpath).startswith('layout'):
            continue
        for n in names:
            if n.endswith('.xml'):
                with open(os.path.join(dirpath, n), encoding='utf-8') as f:
                    existing.update('word_' + w for w in re.findall(r'@string/word_(\w+)', f.read()))
    names = sorted(used | existing)
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Words on controls and hints of inputs, from their ids (written by tools/fix_layouts.py). -->',
             '<resources>']
    for n in names:
        text = ' '.join(n[len('word_'):].split('_'))
        lines.append('    <string name="%s">%s</string>' % (n, text[:1].upper() + text[1:]))
    lines.append('</resources>')
    new = '\n'.join(lines) + '\n'
    old = open(WORDS_FILE, encoding='utf-8').read() if os.path.exists(WORDS_FILE) else None
    if names and new != old:
        with open(WORDS_FILE, 'w', encoding='utf-8') as f:
            f.write(new)


def main():
    code = read_code()
    sup = supertypes(code)
    WORD_ATTRS.update(word_attrs())
    # Per code file: the names it clicks, those whose text it sets, those whose text it reads back.
    per_file = {p: (clicked_names(t),) + text_names(t) for p, t in code.items()}
    used, changed = set(), 0
    layout_dirs = [os.path.join(RES, d) for d in sorted(os.listdir(RES)) if d.startswith('layout')]
    layouts = [(d, n) for d in layout_dirs for n in sorted(os.listdir(d)) if n.endswith('.xml')]
    # Which files use each layout: its binding class or its R.layout entry; included layouts share their host's.
    users = {}
    for p, t in code.items():
        for token in set(re.findall(r'\b(\w+Binding|R\.layout\.\w+)\b', t)):
            users.setdefault(token, []).append(p)
    names = {}
    for _, n in layouts:
        name = n[:-4]
        files = users.get(binding_name(name), []) + users.get('R.layout.' + name, [])
        names[name] = [set().union(set(), *[per_file[p][i] for p in files]) for i in range(3)]
    for d, n in layouts:
        with open(os.path.join(d, n), encoding='utf-8') as f:
            text = f.read()
        for inc in re.findall(r'<include[^>]*layout="@layout/(\w+)"', text):
            if inc in names:
                for theirs, ours in zip(names[inc], names[n[:-4]]):
                    theirs |= ours
    for d, n in layouts:
        path = os.path.join(d, n)
        with open(path, encoding='utf-8') as f:
            text = f.read()
        if '<!--' in text or parse(text) is None:
            continue
        refs, sets, reads = names[n[:-4]]
        new = fix_words(text, refs, sets, reads, sup, used)
        new = with_app_namespace(fix_labels(fix_constraints(fix_root(new)), sup))
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)
            changed += 1
    write_words(used)
    print('fix_layouts: %d layouts changed' % changed)


if __name__ == '__main__':
    main()
