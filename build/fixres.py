#!/usr/bin/env python3
"""Rewrite aapt2-era AAR res/ so Debian's aapt (v1) accepts it, keeping its meaning:
  <id name="x"/>                               -> <item type="id" name="x"/>
  <attr format="dimension" name="android:x"/>  -> <attr name="android:x"/>   (format on a framework attr)
  <dimen name="x">30%</dimen>                  -> <item name="x" type="dimen">30%</item>
  <macro name="m">?attr/colorError</macro>     -> removed; every @macro/m replaced by its value (material >= 1.7)
usage: fixres.py RES_DIR...   (edits in place; macros are collected across all dirs given)
"""
import os, re, sys

dirs = sys.argv[1:]
files = [os.path.join(r, f) for d in dirs for r, _, fs in os.walk(d) for f in fs if f.endswith('.xml')]

macro_re = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
macros = {}
for p in files:
    if '/values' in p:
        for name, value in macro_re.findall(open(p, encoding='utf-8').read()):
            macros[name] = value.strip()
for _ in range(10):  # macros may name macros
    changed = False
    for k, v in macros.items():
        nv = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
        if nv != v:
            macros[k], changed = nv, True
    if not changed:
        break

subs = [
    (re.compile(r'<id\s+name="([^"]+)"\s*/>'), r'<item type="id" name="\1"/>'),
    (re.compile(r'<id\s+name="([^"]+)"\s*>\s*</id>'), r'<item type="id" name="\1"/>'),
    (re.compile(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"'), r'<attr name="\1"'),
    (re.compile(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"'), r'<attr name="\1"'),
    (re.compile(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>'), r'<item name="\1" type="dimen">\2</item>'),
]
for p in files:
    s = open(p, encoding='utf-8').read()
    o = s
    if '/values' in p:
        for rx, rep in subs:
            s = rx.sub(rep, s)
        s = macro_re.sub('', s)
    if '@macro/' in s:
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
    if s != o:
        open(p, 'w', encoding='utf-8').write(s)
print(f'fixres: {len(files)} xml files, {len(macros)} macros expanded', file=sys.stderr)
