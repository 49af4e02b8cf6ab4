#!/bin/bash
# Runs in generate-sources (exec-maven-plugin). Plain Maven can't use AARs, so:
#  1. unzip each AAR that maven-dependency-plugin copied to <build>/aars/{main,test}/ into <build>/aar/<name>/
#  2. put each AAR's classes.jar (+ libs/*.jar) contents into target/classes (main) or target/test-classes (test-only)
#  3. aapt (Debian, v1) compiles app res + AAR res against framework-res.apk (API 29):
#       <build>/android/r/**/R.java           R for the app package and every AAR package (--extra-packages)
#       <build>/android/resources.ap_          binary resources Robolectric loads (test_config.properties)
#       <build>/android/AndroidManifest.xml    the manifest Robolectric reads
# usage: aar.sh <basedir> <build dir> [framework-res.apk]
set -euo pipefail
shopt -s nullglob
base=$1; build=$2; fw=${3:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aar.sh: aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "aar.sh: $fw not found: apt-get install android-framework-res" >&2; exit 1; }

out=$build/android
# AAR classes go into target/classes: forget the ones a previous run (other versions) put there
if [ -f "$build/aar-classes.list" ]; then (cd "$build" && xargs -r rm -f < aar-classes.list); fi
rm -rf "$build/aar" "$out"; mkdir -p "$build/aar" "$out/r" "$out/assets" "$build/classes" "$build/test-classes" "$build/tmp"

explode() { # explode <aar dir> <classes dest>
  local f
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    local d="$build/aar/$(basename "$f" .aar)"
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then
        unzip -qq -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]
        unzip -Z1 "$j" | { grep -v '/$' || true; } | sed "s#^#${2#$build/}/#" >> "$build/aar-classes.list"
      fi
    done
    echo "$d"
  done
}
rm -f "$build/aar-classes.list"
main_aars=$(explode "$build/aars/main" "$build/classes")
explode "$build/aars/test" "$build/test-classes" >/dev/null

# aapt2-era AAR res -> aapt v1 form (<id>, <macro>, format on android: attrs, fraction dimens): see fixres.py
lib_res=$(for d in $main_aars; do if [ -d "$d/res" ]; then echo "$d/res"; fi; done)
python3 "$base/build/fixres.py" $lib_res

res=(-S "$base/src/main/res")
pkgs=()
for d in $main_aars; do
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  p=$(tr '\n' ' ' < "$m" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$out/assets/"; fi
done
# aapt v1 wants an id declared before a layout uses it as @id/x; aapt2-era AAR layouts use forward
# references (material: @id/material_clock_period_am_button): declare every id seen, lowest priority.
mkdir -p "$out/ids-res/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$base/src/main/res" $lib_res 2>/dev/null \
    | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$out/ids-res/values/ids.xml"
res+=(-S "$out/ids-res")
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$out/assets/"; fi
# R classes only for the packages whose R some AAR class refers to (generated R.java is huge: one
# copy of every id per package; 49 packages -> 106 MB of source, javac alone took 16 s)
for d in $main_aars; do for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -p "$j" 2>/dev/null; fi; done; done > "$out/classes.dump"
used=()
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  if grep -a -q -F "${p//.//}/R\$" "$out/classes.dump"; then used+=("$p"); fi
done
rm -f "$out/classes.dump"
extra=$(printf '%s\n' "${used[@]}" | paste -sd: -)

cp "$base/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$out/AndroidManifest.xml" \
  -I "$fw" \
  "${res[@]}" \
  -A "$out/assets" \
  -J "$out/r" \
  --extra-packages "$extra" \
  -F "$out/resources.ap_"
{ set +x; } 2>/dev/null
# drop aapt's javadoc from R.java (5x smaller sources for kotlinc and javac)
python3 - "$out/r" <<'PY'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        p = os.path.join(root, f)
        s = re.sub(r'/\*.*?\*/', '', open(p).read(), flags=re.S)
        open(p, 'w').write(re.sub(r'\n\s*\n', '\n', s))
PY
echo "aar.sh: $(echo "$main_aars" | wc -l) AARs, R for ${#used[@]} packages + app, $(du -sh "$out/r" | cut -f1) of R.java"
