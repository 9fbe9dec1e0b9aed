#!/usr/bin/env python3
# Writes src/main/res/layout/<name>.xml for every layout the code names: the views it looks up
# (findViewById / findChildViewById / bindings), with the classes it casts them to, nested under
# the view they are looked up from. Layouts named in tools/layouts-generated.txt are (re)written;
# any other layout file is hand-made and kept. tools/layouts-extra.json holds the views that
# binding classes without an inflate call look up. Run after code that inflates layouts changes:
#   python3 tools/layouts.py
import collections, json, os, re, sys
HERE = os.path.dirname(os.path.abspath(__file__))
BASE = os.path.dirname(HERE)
SRC = os.path.join(BASE, 'src/main/java')

files = {}
for d, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            p = os.path.join(d, f); files[os.path.relpath(p, SRC)] = open(p, errors='replace').read()
IDX = r'(?:R\.(?:id|ViewIds|id_2)|ViewIds)\.(\w+)'
IDREF = re.compile(r'\b' + IDX)
CALL = re.compile(r'(?:([\w.]+?)\s*(?:\?|!!)?\.\s*)?(findViewById|requireViewById|findFragmentById|findChildViewById|findChildView|findChild|findView|findRequired|\bfind|\bl)\s*(?:<([\w.?]+)>)?\s*\(\s*([^,()]*?)\s*(?:,\s*([^()]*?))?\s*\)')
def imports(text):
    return {a.split('.')[-1]: a for a in re.findall(r'^import\s+([\w.]+)', text, re.M)}
def pkg(text):
    m = re.search(r'^package\s+([\w.]+)', text, re.M); return m.group(1) if m else ''
FRAMEWORK = set('View ViewGroup TextView ImageView EditText Button FrameLayout LinearLayout RelativeLayout ScrollView HorizontalScrollView CheckBox RadioButton RadioGroup Switch ProgressBar VideoView WebView Space ViewStub ImageButton SeekBar Spinner ListView GridView TableLayout ToggleButton ViewFlipper CompoundButton AutoCompleteTextView NumberPicker'.split())
NONVIEW = re.compile(r'(Activity|Fragment|Binding|Bindings|Manager|Adapter|Model|Sheet|Dialog|Helper|Kt|Utils|Listener|Callback|String|Int|Integer|Boolean|Object|Drawable|Typeface|Context|Holder|Controller|Factory|Bundle|Intent|Unit|Params|Runnable|List|Map|Set|JSONObject|JSONArray|Long|Float|Double|Any|Alert|Provider|Options|Builder|Lambda|Action|Handler|Store|Repository|Animation|Animator|NavController|Finder|Lookup|Ids|R)$')
def isview(r):
    if r.startswith(('java.', 'kotlin.', 'org.json', 'android.content', 'android.os', 'android.graphics', 'android.text')): return False
    return not NONVIEW.search(r.split('.')[-1])
_navids = set()
for _f in os.listdir(os.path.join(BASE, 'src/main/res/navigation')):
    _navids |= set(re.findall(r'android:id="@\+id/(\w+)"', open(os.path.join(BASE, 'src/main/res/navigation', _f)).read()))
class _Nav:
    def search(self, i): return i in _navids or i.startswith('action_')
NAVID = _Nav()
def resolve(t, imp, pk):
    t = t.rstrip('?!').strip()
    if not t or not t[0].isalpha(): return None
    if '.' in t:
        first = t.split('.')[0]
        if first in imp: t = imp[first] + t[len(first):]
        return t if isview(t) else None
    if t in imp: r = imp[t]
    elif t in FRAMEWORK: r = t
    else:
        cand = os.path.join(SRC, pk.replace('.', '/'), t)
        r = pk + '.' + t if (os.path.exists(cand + '.java') or os.path.exists(cand + '.kt')) else None
    return r if r and isview(r) else None
TYPEPATS = [r'\(\s*([A-Z][\w.]*|[a-z]\w*(?:\.\w+)*\.[A-Z]\w*)\s*\)\s*\(?\s*[\w.$]*\s*(?:findViewById|findChildViewById|findChildView|findChild|findView|findRequired|find|requireViewById|\bl)\b',
            r'\bas\??\s+([A-Z][\w.]*|[a-z]\w*(?:\.\w+)*\.[A-Z]\w*)',
            r'^\s*(?:final\s+)?([A-Z][\w.]*)\s+\w+\s*=',
            r'(?:val|var)\s+\w+\s*:\s*([\w.]+)\??\s*=']
layouts = {}
filelookups = {}
ftexts = {}
aliases = {}
for rel, text in sorted(files.items()):
    lays = list(dict.fromkeys(re.findall(r'R\.layout\.(\w+)', text)))
    if not lays and not re.search(r'findViewById|findChild|findView|findRequired|\bfind\(|\bl\(', text): continue
    imp = imports(text); pk = pkg(text)
    text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
    text = re.sub(r'//[^\n]*', '', text)
    text = re.sub(r'([(,=]|\breturn)[ \t]*\n\s*', r'\1 ', text)
    text = re.sub(r'\n\s*(\.|\?\.|\?:|as\b)', r' \1', text)
    varid = {}                           # variable -> id it holds
    idvar = {}                           # variable holding an id number -> id
    roots = {}; rootvars = set(); rootlay = {}; cur = None
    # Which layout a lookup belongs to, where a file inflates several: the class that the inflated
    # view is handed to (a view holder), or the lookups right after the inflate call.
    infl = [(m.start(), m.group(1)) for m in re.finditer(r'inflate\w*\(\s*R\.layout\.(\w+)', text)]
    classes = [(m.start(), m.group(1)) for m in re.finditer(r'\bclass\s+(\w+)', text)]
    cspan = {}
    for k, (cs, cn) in enumerate(classes):
        cspan[cn] = (cs, classes[k + 1][0] if k + 1 < len(classes) else len(text))
    spans = []
    for k, (ip, l) in enumerate(infl):
        nxt = infl[k + 1][0] if k + 1 < len(infl) else len(text)
        spans.append((ip, min(nxt, ip + 4000), l))
        hm = re.search(r'new\s+(\w+)\s*\(|\b([A-Z]\w*Holder|[A-Z]\w*VH)\s*\(', text[ip:ip + 400])
        if hm:
            cn = hm.group(1) or hm.group(2)
            if cn in cspan and cspan[cn][0] > ip: spans.append((cspan[cn][0], cspan[cn][1], l))
    def owner(pos):
        if len(lays) < 2: return None
        best = None
        for a, b, l in spans:
            if a <= pos < b and (best is None or b - a < best[1] - best[0]): best = (a, b, l)
        return best[2] if best else None
    found_by = {}
    nested_by = {}
    for stm in re.finditer(r'[^;\n{}]+', text):
        st = stm.group(0)
        own = owner(stm.start())
        found = found_by.setdefault(own, collections.OrderedDict())
        m = re.search(r'(\w+)\s*=\s*[\w.()]*?\binflate\w*\(\s*R\.layout\.(\w+)', st)
        if m: rootvars.add(m.group(1)); varid[m.group(1)] = None; rootlay[m.group(1)] = m.group(2)
        for bm in re.finditer(r'\b([A-Z]\w*)\.bind\(\s*(\w+)\s*\)', st):
            if bm.group(2) in varid:
                fq = imp.get(bm.group(1), pk + '.' + bm.group(1))
                nested_by.setdefault(own, []).append((fq.replace('.', '/'), varid[bm.group(2)]))
        sm = re.search(r'(\w+)\s*=\s*[\w.!?()\s]*?\b(\w+Stub)\s*(?:!!|\?)?\.inflate\(\s*\)', st)
        if sm: varid[sm.group(1)] = 'stub:' + sm.group(2)
        sa = re.match(r'\s*(?:[\w.]+\s+|val\s+)?(\w+)\s*=\s*(?:this\.)?(\w+)\s*$', st)   # a view the stub's layout is held in
        if sa and str(varid.get(sa.group(2))).startswith('stub:'): varid[sa.group(1)] = varid[sa.group(2)]
        am = re.match(r'\s*(?:val|var|int|final int)?\s*(\w+)\s*=\s*' + IDX + r'\s*$', st)
        if am and not NAVID.search(am.group(2)): idvar[am.group(1)] = am.group(2)
        for cm in CALL.finditer(st):
            recv, fn, gen, a1, a2 = cm.groups()
            if fn in ('findViewById', 'requireViewById', 'findFragmentById'): parent_expr, idexpr = recv, a1
            else:
                if a2 is None and fn != 'findRequired': continue
                parent_expr, idexpr = (a1, a2) if a2 is not None else (recv, a1)
            im = re.search(IDX, idexpr or '')
            i = im.group(1) if im else idvar.get((idexpr or '').strip())
            if not i or NAVID.search(i): continue
            e = found.setdefault(i, {'types': set(), 'parent': None, 'pos': stm.start()})
            pv = (parent_expr or '').split('.')[-1].strip('!?() ')
            if pv in varid and varid[pv] and varid[pv] != i: e['parent'] = varid[pv]
            ts = ([gen] if gen else [])
            before = st[:cm.end()]
            for pat in TYPEPATS:
                for tm in re.finditer(pat, before if pat.startswith(r'\(') else st):
                    ts.append(tm.group(1))
            for t in ts:
                r = resolve(t, imp, pk)
                if r: e['types'].add(r)
            vm = re.match(r'\s*(?:(?:final\s+)?[\w.<>]+\s+|val\s+|var\s+)?(\w+)\s*(?::\s*[\w.?]+\s*)?=', st)
            if vm: varid[vm.group(1)] = i; aliases.setdefault(i, set()).add(vm.group(1))
        for v, i in list(varid.items()):
            for cm in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*' + re.escape(v) + r'\b(?!\s*[.(\[])', st):
                r = resolve(cm.group(1), imp, pk)
                if not r: continue
                if i: found.setdefault(i, {'types': set(), 'parent': None})['types'].add(r)
                elif v in rootlay:
                    roots.setdefault(rootlay[v], set()).add(r)
            for cm in re.finditer(r'\b' + re.escape(v) + r'\s+as\s+([A-Z][\w.]*)', st):
                r = resolve(cm.group(1), imp, pk)
                if r and i: found.setdefault(i, {'types': set(), 'parent': None})['types'].add(r)
    filelookups[rel] = found_by.get(None, {}); ftexts[rel] = text
    for l in lays:
        L = layouts.setdefault(l, {'files': [], 'root': set(), 'ids': collections.OrderedDict()})
        L['files'].append(rel)
        for i, e in list(found_by.get(None, {}).items()) + list(found_by.get(l, {}).items()):
            E = L['ids'].setdefault(i, {'types': set(), 'parent': None})
            E['types'] |= e['types']; E['parent'] = E['parent'] or e['parent']
        L['root'] |= roots.get(l, set())
        L.setdefault('nested', []).extend(nested_by.get(None, []) + nested_by.get(l, []))
# views that a binding class looks up in a view handed to its bind(): children of that view
for l, L in layouts.items():
    for fqpath, par in L.get('nested', []):
        rel = next((r for r in (fqpath + '.java', fqpath + '.kt') if r in filelookups), None)
        for k, ke in (filelookups.get(rel) or {}).items():
            if k == par: continue
            E = L['ids'].setdefault(k, {'types': set(), 'parent': None})
            E['types'] |= ke['types']; E['parent'] = E['parent'] or ke['parent'] or par
out = {l: {'files': v['files'], 'root': sorted(v['root']), 'ids': {i: {'types': sorted(e['types']), 'parent': e['parent']} for i, e in v['ids'].items()}} for l, v in layouts.items()}

# ---- writing ----
R = os.path.join(BASE, 'src/main/res/layout')
d = out
extra = json.load(open(os.path.join(HERE, 'layouts-extra.json')))
PREFER = ['com.pelridor', 'com.google', 'com.facebook', 'com.airbnb', 'androidx']
BASEVIEWS = {'android.view.View', 'View', 'ViewGroup', 'android.view.ViewGroup'}
# when the code casts one view to two classes, the subclass wins
SUB = {('TextView', 'androidx.appcompat.widget.AppCompatButton'), ('TextView', 'com.pelridor.morecravings.widgets.MCVButton')}
def pick(types, name):
    t = [x for x in types if x not in BASEVIEWS]
    if not t: return guess(name)
    if len(t) == 1: return t[0]
    t.sort(key=lambda x: (0 if x.startswith('com.pelridor') else 1, -len(x)))
    return t[0]
def guess(n):
    l = n.lower()
    if re.search(r'guideline', l): return 'androidx.constraintlayout.widget.Guideline'
    if re.search(r'fragment$', l): return 'androidx.fragment.app.FragmentContainerView'
    if re.search(r'stub$', l): return 'ViewStub'
    if re.search(r'(div|divider|anchor|space|overlay\w*|dummy\w*)\d*$', l): return 'View'
    if re.search(r'(rv|recyclerview|recycler)\d*$', l): return 'androidx.recyclerview.widget.RecyclerView'
    if re.search(r'shimmer', l): return 'com.facebook.shimmer.ShimmerFrameLayout'
    if re.search(r'srl$', l): return 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout'
    if re.search(r'(vp|viewpager|pager)\d*$', l): return 'androidx.viewpager2.widget.ViewPager2'
    if re.search(r'(tv|label|text|title|txt|caption)\d*$', l): return 'TextView'
    if re.search(r'(iv|icon|image|img|logo|avatar)\d*$', l): return 'ImageView'
    if re.search(r'(et|edittext|input)\d*$', l): return 'EditText'
    if re.search(r'(button|btn)\d*$', l): return 'Button'
    if re.search(r'(cb|checkbox)\d*$', l): return 'CheckBox'
    if re.search(r'switch\d*$', l): return 'Switch'
    if re.search(r'(ll)\d*$', l): return 'LinearLayout'
    if re.search(r'(sv|scrollview)\d*$', l): return 'ScrollView'
    if re.search(r'(cl|holder|layout|container|card|group|parent|content|root|frame|wrapper)\d*$', l): return 'androidx.constraintlayout.widget.ConstraintLayout'
    return 'View'
SCROLL = ('ScrollView', 'androidx.core.widget.NestedScrollView', 'HorizontalScrollView')
LEAF = ('TextView', 'ImageView', 'EditText', 'Button', 'CheckBox', 'Switch', 'View', 'androidx.constraintlayout.widget.Guideline',
        'androidx.recyclerview.widget.RecyclerView', 'androidx.viewpager2.widget.ViewPager2')
def attrs_for(cls, name):
    a = []
    if cls.endswith('Guideline'):
        return ['android:orientation="vertical"', 'app:layout_constraintGuide_percent="0.5"'] if False else ['android:orientation="vertical"']
    if cls in ('TextView',) or cls.endswith(('TextView',)):
        a.append('android:textColor="@color/charcoalGrayText"')
    if cls.endswith(('Button',)) and 'MCV' not in cls:
        a.append('android:textColor="@color/primaryTextMagenta"')
    if cls in ('LinearLayout',) or cls.endswith('LinearLayout'):
        a.append('android:orientation="vertical"')
    return a
EXTRA_ATTRS = {('fragment_splash', 'logoMain'): ['android:src="@drawable/logo_main"', 'android:contentDescription="@string/app_name"']}
# The venue page's labels and action names (texts the code doesn't set)
EXTRA_ATTRS.update({('stub_venue_overview_single_venue_content', i): ['android:text="@string/%s"' % t] for i, t in
                    (('openingLabel', 'opening_hours'), ('paymentLabel', 'payment_methods'), ('policiesLabel', 'outlet_policies'),
                     ('termsTV', 'terms_conditions'))})
EXTRA_ATTRS.update({(l, i): ['android:text="@string/%s"' % t] for l in ('layout_user_actions', 'layout_user_actions_chained')
                    for i, t in (('callTV', 'call'), ('directionTV', 'directions'), ('emailTV', 'email'), ('websiteTV', 'website'))})
EXTRA_ATTRS.update({(l, 'viewAllTV'): ['android:text="@string/view_all"'] for l in ('layout_offers_section', 'layout_menus_section')})
EXTRA_ATTRS.update({('fragment_avail_voucher', 'claimButton'): ['app:mcvTitle="@string/claim_now"'], ('fragment_instant_success', 'doneButton'): ['app:mcvTitle="@string/done"']})
EXTRA_ATTRS.update({('layout_project_silk_details_alert_new', i): ['android:text="@string/%s"' % t] for i, t in
                    (('termsMenu', 'terms_conditions'), ('faqMenu', 'faqs'), ('joinMenu', 'join_now'), ('howItsWorksView', 'how_it_works'))})
# The support form's title, message hint and button, and the profile editor's delete link
EXTRA_ATTRS.update({('fragment_contact_support', 'titleTV'): ['android:text="@string/contact_support"'],
                    ('fragment_contact_support', 'bodyET'): ['android:hint="@string/enter_detailed_description"'],
                    ('fragment_contact_support', 'submitButton'): ['app:mcvTitle="@string/submit"'],
                    ('fragment_profile_edit', 'deleteAccountBtn'): ['android:text="@string/delete_account"']})
# The save buttons that the code gives no title
EXTRA_ATTRS.update({(l, i): ['app:mcvTitle="@string/save"'] for l, i in (('fragment_dietary', 'saveButton'),
    ('fragment_favourite_cuisines', 'saveButton'), ('fragment_profile_edit', 'saveButton'),
    ('fragment_subscriptions', 'saveChangesButton'), ('layout_country_picker', 'saveButton'))})
ANY = {
 'menuAbout': ['app:menuTitle="@string/about"'], 'menuPrivacy': ['app:menuTitle="@string/privacy_policy"'],
 'menuSettings': ['app:menuTitle="@string/settings"'], 'menuSupport': ['app:menuTitle="@string/contact_support"'],
 'menuTerms': ['app:menuTitle="@string/terms_conditions"'],
 'allTab': ['app:tabTitle="@string/all"'], 'offerTab': ['app:tabTitle="@string/offers"'], 'voucherTab': ['app:tabTitle="@string/vouchers"'],
 'mailET': ['app:mcvTitle="@string/email"', 'app:mcvHint="@string/enter_email"'],
 'firstNameET': ['app:mcvTitle="@string/first_name"', 'app:mcvHint="@string/enter_first_name"'],
 'lastNameET': ['app:mcvTitle="@string/last_name"', 'app:mcvHint="@string/enter_last_name"'],
 'selectCountryET': ['app:mcvTitle="@string/country_of_residence"', 'app:mcvHint="@string/select_country_of_residence"'],
 'nameET': ['app:mcvTitle="@string/wishlist_name"', 'app:mcvHint="@string/enter_wishlist_name"'],
 'subjectET': ['app:mcvTitle="@string/subject"', 'app:mcvHint="@string/enter_request_summary"'],
 'guestButton': ['android:text="@string/continue_as_a_guest"'],
 'keyboardView': ['android:visibility="gone"'],
}
CUSTOM = ('MCVMenuView', 'TabView', 'MCVEditText', 'MCVWrapHtEditText', 'AppCompatButton', 'NumKeyboard')
NAVGRAPH = {'activity_offer_details': 'home_nav_graph'}
GEN = os.path.join(HERE, 'layouts-generated.txt')
MINE = set(open(GEN).read().split()) if os.path.exists(GEN) else set()
PRODUCED = set()
def write(name, root, ids):
    # a layout that someone else wrote by hand stays as it is
    if os.path.exists(os.path.join(R, name + '.xml')) and name not in MINE:
        print('kept (not generated):', name); return
    MINE.add(name); PRODUCED.add(name); open(GEN, 'w').write('\n'.join(sorted(MINE)) + '\n')
    kids = {}
    for i, e in ids.items():
        par = e.get('parent')
        if par not in ids or par == i: par = None
        kids.setdefault(par, []).append(i)
    cls = {i: pick(e['types'], i) for i, e in ids.items()}
    # a view that holds children must be a ViewGroup
    for p in kids:
        if p and (cls[p] in LEAF or cls[p] in BASEVIEWS):
            cls[p] = 'androidx.constraintlayout.widget.ConstraintLayout' if cls[p] in ('View', 'android.view.View') else cls[p]
    out = ['<?xml version="1.0" encoding="utf-8"?>']
    def el(c, i, depth, first=False):
        ind = '    ' * depth
        tag = re.sub(r'^android\.(widget|view|webkit)\.', '', c)
        attrs = []
        if first:
            attrs += ['xmlns:android="http://schemas.android.com/apk/res/android"', 'xmlns:app="http://schemas.android.com/apk/res-auto"']
        if i: attrs.append('android:id="@+id/%s"' % i)
        narrow = i is not None and re.search(r'(ImageView|Button|CheckBox|Switch|Guideline|RadioButton|Chip|^View|\.View)$', c) and not c.endswith('MCVButton')
        attrs.append('android:layout_width="%s"' % ('wrap_content' if narrow else 'match_parent'))
        attrs.append('android:layout_height="%s"' % ('match_parent' if (i is None and depth == 0) or i == 'navHostFragment' else 'wrap_content'))
        if i is None and depth == 0 and (c.endswith('LinearLayout') or c == 'LinearLayout' or c in ('ScrollView',)):
            pass
        attrs += attrs_for(c, i or '')
        attrs += EXTRA_ATTRS.get((name, i), [])
        if c.split('.')[-1] in CUSTOM: attrs += ANY.get(i, [])
        if c.endswith('FragmentContainerView') and i == 'navHostFragment':
            attrs.append('android:name="androidx.navigation.fragment.NavHostFragment"')
            attrs.append('app:defaultNavHost="true"')
            if name in NAVGRAPH: attrs.append('app:navGraph="@navigation/%s"' % NAVGRAPH[name])
        if c.endswith('FragmentContainerView') and i == 'mapFragmentContainerView' and name.startswith(('fragment_', 'activity_')):
            attrs.append('android:name="com.google.android.gms.maps.SupportMapFragment"')
        if i is None and depth == 0 and (c == 'LinearLayout' or c.endswith('LinearLayout')) and 'android:orientation="vertical"' not in attrs:
            attrs.append('android:orientation="vertical"')
        ch = kids.get(i, []) if i else kids.get(None, [])
        sp = '\n' + ind + '    '
        if ch:
            if c in SCROLL or c.endswith('NestedScrollView') or c.endswith('ScrollView'):
                out.append(ind + '<' + tag + sp + sp.join(attrs) + '>')
                out.append(ind + '    <LinearLayout' + sp + '    android:layout_width="match_parent"' + sp + '    android:layout_height="wrap_content"' + sp + '    android:orientation="vertical">')
                for k in ch: el(cls[k], k, depth + 2)
                out.append(ind + '    </LinearLayout>')
            else:
                out.append(ind + '<' + tag + sp + sp.join(attrs) + '>')
                for k in ch: el(cls[k], k, depth + 1)
            out.append(ind + '</' + tag + '>')
        else:
            out.append(ind + '<' + tag + sp + sp.join(attrs) + ' />')
    el(root, None, 0, True)
    open(os.path.join(R, name + '.xml'), 'w').write('\n'.join(out) + '\n')
os.makedirs(R, exist_ok=True)
# ---- ViewStubs: the views looked up in what a stub inflates go to a layout of their own ----
def snake(x):
    return re.sub(r'(?<!^)([A-Z])', r'_\1', x).lower()
alltext = {rel: t for rel, t in files.items()}
classfile = {}
for rel, t in files.items():
    for cn in re.findall(r'\bclass\s+(\w+)', t): classfile.setdefault(cn, rel)
stubs = {}
for name, v in list(d.items()):
    for i, e in list(v['ids'].items()):
        if not (any(t.endswith('ViewStub') for t in e['types']) or (not [t for t in e['types'] if t not in BASEVIEWS] and guess(i) == 'ViewStub')):
            continue
        sl = 'stub_' + re.sub(r'^(fragment|activity|layout)_', '', name) + '_' + snake(re.sub(r'(View)?Stub$', '', i))
        ids = collections.OrderedDict()
        for rel in v['files']:
            t = ftexts.get(rel, '')
            names = '|'.join(sorted({i} | aliases.get(i, set())))
            for m in re.finditer(r'\b(?:' + names + r')\b[^;\n]*?setOnInflateListener\(\s*(?:new\s+)?(\w+)\s*\(([^)]*)\)', t):
                lf = classfile.get(m.group(1))
                if lf and not filelookups.get(lf):   # a listener that only hands on to its superclass
                    em = re.search(r'class\s+' + m.group(1) + r'\b[^{]*?(?:extends|:)\s*(\w+)', files[lf])
                    if em: lf = classfile.get(em.group(1), lf)
                # a listener that switches on an int argument: only the lookups of that case
                span = (0, 1 << 30)
                k = re.search(r'\b(\d+)\s*$', m.group(2))
                if k and lf:
                    cm = re.search(r'case\s+' + k.group(1) + r'\s*:', ftexts.get(lf, ''))
                    if cm:
                        nx = re.search(r'\bcase\s+\d+\s*:|\bdefault\s*:', ftexts[lf][cm.end():])
                        span = (cm.start(), cm.end() + nx.start() if nx else 1 << 30)
                        if not nx or True:
                            pass
                    else:
                        dm = re.search(r'\bdefault\s*:', ftexts.get(lf, ''))
                        if dm: span = (dm.start(), 1 << 30)
                for kk, ke in filelookups.get(lf, {}).items():
                    if span[0] <= ke.get('pos', 0) < span[1]:
                        ids.setdefault(kk, {'types': sorted(ke['types']), 'parent': ke['parent']})
        for k, ke in list(v['ids'].items()):
            if ke['parent'] == 'stub:' + i:
                ids[k] = {'types': ke['types'], 'parent': None}; del v['ids'][k]
        if ids:
            stubs[sl] = ids
            EXTRA_ATTRS[(name, i)] = ['android:layout="@layout/%s"' % sl]
for sl, ids in stubs.items():
    d[sl] = {'files': [], 'root': [], 'ids': ids}
for name, v in sorted(d.items()):
    ids = dict(v['ids'])
    ex = extra.get(name, {'ids': {}})
    for i, e in ex['ids'].items():
        if i in ids:
            ids[i] = {'types': sorted(set(ids[i]['types']) | set(e['types'])), 'parent': ids[i]['parent'] or e['parent']}
        else:
            ids[i] = e
    root = v['root'][0] if v['root'] else ex.get('root', 'androidx.constraintlayout.widget.ConstraintLayout')
    write(name, root, ids)
for name, ex in extra.items():
    if name not in d:
        write(name, ex['root'], ex['ids'])

# generated layouts that the code no longer names
for name in sorted(MINE - PRODUCED):
    if os.path.exists(os.path.join(R, name + '.xml')): os.remove(os.path.join(R, name + '.xml'))
    MINE.discard(name)
open(GEN, 'w').write('\n'.join(sorted(MINE)) + '\n')

# ---- values/ids.xml: every id the code names (R.id, R.ViewIds, R.id_2) ----
allids = sorted(set(i for t in files.values() for i in IDREF.findall(t)))
with open(os.path.join(BASE, 'src/main/res/values/ids.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join('    <item type="id" name="%s" />\n' % i for i in allids) + '</resources>\n')
