#!/usr/bin/env python3
"""Resolves the Android dependency closure (AARs whose POMs name AAR dependencies without
<type>aar</type>) and prints the <dependencies> block for pom.xml: every artifact explicit,
with its type, and transitive resolution switched off. Run after changing ROOTS."""
import re, sys, urllib.request, concurrent.futures, xml.etree.ElementTree as ET
REPO = "https://repo.maven.apache.org/maven2"
ROOTS = [l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
NS = '{http://maven.apache.org/POM/4.0.0}'
cache = {}
def get(url):
    if url not in cache:
        try: cache[url] = urllib.request.urlopen(url, timeout=60).read()
        except Exception: cache[url] = None
    return cache[url]
def path(g, a, v, ext): return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
def vkey(v): return [int(x) if x.isdigit() else x for x in re.split(r'[.-]', v)]
def pom(g, a, v):
    data = get(path(g, a, v, 'pom'))
    if data is None: return None
    return ET.fromstring(data)
def txt(e, tag):
    x = e.find(NS + tag); return x.text.strip() if x is not None and x.text else None
def props(p, g, a, v):
    d = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    pr = p.find(NS + 'properties')
    if pr is not None:
        for c in pr: d[c.tag.replace(NS, '')] = (c.text or '').strip()
    return d
def deps(g, a, v):
    p = pom(g, a, v)
    if p is None: return 'missing', []
    pk = txt(p, 'packaging') or 'jar'
    pr = props(p, g, a, v); out = []
    ds = p.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        dg, da, dv = txt(d, 'groupId'), txt(d, 'artifactId'), txt(d, 'version')
        sc, opt, ty = txt(d, 'scope') or 'compile', txt(d, 'optional'), txt(d, 'type')
        if sc in ('test', 'provided', 'system') or opt == 'true' or dv is None: continue
        dv = re.sub(r'\$\{([^}]+)\}', lambda m: pr.get(m.group(1), m.group(0)), dv)
        dv = dv.strip('[]()').split(',')[0]
        dg = dg.replace('${project.groupId}', g)
        out.append((dg, da, dv, ty))
    return pk, out
pinned = {(g, a): v for g, a, v, *_ in ROOTS}
chosen = dict(pinned); types = {}; seen = set()
todo = [(g, a, v) for g, a, v, *_ in ROOTS]
skip = set(tuple(r[1:]) for r in ROOTS if r[0] == 'skip')
with concurrent.futures.ThreadPoolExecutor(16) as ex:
    while todo:
        batch = [t for t in todo if t not in seen]; todo = []
        seen.update(batch)
        for (g, a, v), (pk, ds) in zip(batch, ex.map(lambda t: deps(*t), batch)):
            if chosen.get((g, a)) == v: types[(g, a)] = pk
            for dg, da, dv, ty in ds:
                k = (dg, da)
                if k not in pinned and (k not in chosen or vkey(dv) > vkey(chosen[k])):
                    chosen[k] = dv; todo.append((dg, da, dv))
                elif chosen.get(k) == dv and (dg, da, dv) not in seen: todo.append((dg, da, dv))
        for k, v in chosen.items():
            if (k[0], k[1], v) not in seen: todo.append((k[0], k[1], v))
for (g, a), v in sorted(chosen.items()):
    pk = types.get((g, a), 'missing')
    if pk == 'pom' or pk == 'missing':
        print(f"<!-- {g}:{a}:{v} {pk} -->"); continue
    ty = 'aar' if pk == 'aar' else 'jar'
    if pk not in ('aar', 'jar', 'bundle') and get(path(g, a, v, 'jar')) is None: ty = 'aar'
    print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
          + (f"<type>aar</type>" if ty == 'aar' else "")
          + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
