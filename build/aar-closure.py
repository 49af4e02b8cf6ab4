#!/usr/bin/env python3
"""Resolve an Android dependency closure the way Gradle does (highest requested version wins,
strict ranges [x,x] read as x) from the POMs on Maven Central, and print a flat Maven <dependency>
list with the right <type> (aar/jar, from each POM's <packaging>) and a *:* exclusion on every entry.

Why: Maven itself can't resolve many Android POMs: material and older AndroidX POMs name AAR
dependencies without <type>aar</type> (Maven then looks for a .jar that doesn't exist), and newer
AndroidX POMs pin siblings with strict ranges ([2.8.7,2.8.7]) that clash under Maven's nearest-wins.

Gradle module metadata also aligns library groups (all androidx.lifecycle modules at one version);
POMs don't say so: --align GROUP gives every artifact of GROUP the highest version asked in it.

usage: aar-closure.py [--pin G:A:V ...] [--skip G:A ...] [--align GROUP ...] G:A:V[:CLASSIFIER] ...   (env REPO=local repo)
(a root with a classifier is an AAR published under that classifier, its POM's packaging 'pom')
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.environ.get('REPO', os.path.expanduser('~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'


def pom_path(g, a, v):
    return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"


def fetch(coords):
    """Download the POMs of coords [(g,a,v)] in one Maven run (fallback: one by one)."""
    coords = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not coords:
        return
    deps = ''.join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        with open(f'{d}/pom.xml', 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>x</groupId><artifactId>x</artifactId><version>1</version>'
                    f'<dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-B', '-q', '-f', f'{d}/pom.xml', f'-Dmaven.repo.local={REPO}',
                            'dependency:resolve'], capture_output=True, text=True)
    if r.returncode != 0:
        for g, a, v in coords:
            if not os.path.exists(pom_path(g, a, v)):
                subprocess.run(['mvn', '-B', '-q', f'-Dmaven.repo.local={REPO}', 'dependency:get',
                                f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'], capture_output=True)


def vkey(v):
    """Rough Maven/Gradle version order: numbers numerically; alpha<beta<rc<release."""
    order = {'alpha': -4, 'a': -4, 'beta': -3, 'b': -3, 'milestone': -2, 'm': -2, 'rc': -1, 'cr': -1}
    out = []
    for p in re.split(r'[.\-]', v.lower()):
        m = re.match(r'^([a-z]*)(\d*)$', p)
        if p.isdigit():
            out.append((0, int(p)))
        elif m and m.group(1) in order:
            out.append((order[m.group(1)], int(m.group(2) or 0)))
        else:
            out.append((-5, 0))
    while out and out[-1] == (0, 0):
        out.pop()
    return out + [(0, -1)] if any(k < 0 for k, _ in out) else out


def clean_version(v):
    v = v.strip()
    if v and v[0] in '[(':
        v = v.strip('[]()').split(',')[0].strip()
    return v


_poms = {}


def load(g, a, v):
    key = (g, a, v)
    if key in _poms:
        return _poms[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        fetch([key])
    if not os.path.exists(p):
        _poms[key] = None
        return None
    root = ET.parse(p).getroot()
    t = lambda e, n: (e.findtext(NS + n) or '').strip()
    info = {'packaging': t(root, 'packaging') or 'jar', 'props': {}, 'mgmt': {}, 'deps': []}
    par = root.find(NS + 'parent')
    if par is not None:
        pi = load(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        if pi:
            info['props'].update(pi['props'])
            info['mgmt'].update(pi['mgmt'])
    info['props'].update({'project.version': v, 'version': v})
    pr = root.find(NS + 'properties')
    if pr is not None:
        for e in pr:
            info['props'][e.tag.replace(NS, '')] = (e.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: info['props'].get(m.group(1), m.group(0)), s)
    dm = root.find(f'{NS}dependencyManagement/{NS}dependencies')
    for d in (dm if dm is not None else []):
        dg, da, dv = sub(t(d, 'groupId')), sub(t(d, 'artifactId')), sub(t(d, 'version'))
        if t(d, 'scope') == 'import':
            bi = load(dg, da, clean_version(dv))
            if bi:
                info['mgmt'].update(bi['mgmt'])
        else:
            info['mgmt'][(dg, da)] = clean_version(dv)
    ds = root.find(f'{NS}dependencies')
    for d in (ds if ds is not None else []):
        if t(d, 'scope') in ('test', 'provided', 'system') or t(d, 'optional') == 'true':
            continue
        dg, da = sub(t(d, 'groupId')), sub(t(d, 'artifactId'))
        dv = clean_version(sub(t(d, 'version'))) or info['mgmt'].get((dg, da), '')
        info['deps'].append((dg, da, dv))
    _poms[key] = info
    return info


def main(argv):
    pins, skips, roots, aligned, classifiers = {}, set(), [], set(), {}
    it = iter(argv)
    for x in it:
        if x == '--pin':
            g, a, v = next(it).split(':'); pins[(g, a)] = v
        elif x == '--align':
            aligned.add(next(it))
        elif x == '--skip':
            g, a = next(it).split(':'); skips.add((g, a))
        else:
            g, a, v, *c = x.split(':'); roots.append((g, a, v))
            if c:
                classifiers[(g, a)] = c[0]
    chosen = {}
    while True:
        requests, seen, frontier = {}, set(), [(g, a, v) for g, a, v in roots]
        for g, a, v in roots:
            requests.setdefault((g, a), set()).add(v)
        while frontier:
            fetch([(g, a, chosen.get((g, a), v)) for g, a, v in frontier])
            nxt = []
            for g, a, v in frontier:
                v = pins.get((g, a)) or chosen.get((g, a)) or v
                if (g, a, v) in seen:
                    continue
                seen.add((g, a, v))
                info = load(g, a, v)
                if not info:
                    print(f'<!-- NOT FOUND: {g}:{a}:{v} -->', file=sys.stderr)
                    continue
                for dg, da, dv in info['deps']:
                    if (dg, da) in skips or not dv:
                        continue
                    requests.setdefault((dg, da), set()).add(dv)
                    nxt.append((dg, da, dv))
            frontier = nxt
        new = {ga: pins.get(ga) or max(vs, key=vkey) for ga, vs in requests.items()}
        top = {}
        for (g, a), v in new.items():
            if g in aligned and (g, a) not in pins:
                top[g] = max(top.get(g, v), v, key=vkey)
        for (g, a) in new:
            if g in top and (g, a) not in pins:
                new[(g, a)] = top[g]
        if new == chosen:
            break
        chosen = new
    for (g, a), v in sorted(chosen.items()):
        info = load(g, a, v)
        if not info or (info['packaging'] == 'pom' and (g, a) not in classifiers):
            continue
        typ = 'aar' if info['packaging'] == 'aar' or (g, a) in classifiers else 'jar'
        cl = f'<classifier>{classifiers[(g, a)]}</classifier>' if (g, a) in classifiers else ''
        asked = sorted(requests[(g, a)], key=vkey)
        note = f' <!-- asked: {", ".join(asked)} -->' if len(asked) > 1 else ''
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
              f'{"<type>aar</type>" if typ == "aar" else ""}{cl}<exclusions><exclusion><groupId>*</groupId>'
              f'<artifactId>*</artifactId></exclusion></exclusions></dependency>{note}')


if __name__ == '__main__':
    main(sys.argv[1:])
